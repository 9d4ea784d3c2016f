// Stand-in for the mediation host's adapter utilities: screen measures for banner layouts.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.content.res.Configuration;

public class AdapterUtils {

    public static int dpToPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isLargeScreen(Context context) {
        int sizeClass = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return sizeClass >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
