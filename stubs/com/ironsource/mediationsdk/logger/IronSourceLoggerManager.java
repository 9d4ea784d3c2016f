// Stand-in for the mediation host's log manager: writes each line to android.util.Log under its
// tag. Levels: 0 verbose, 1 info, 2 warning, 3 error.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronSourceLoggerManager {

    private static final IronSourceLoggerManager LOGGER = new IronSourceLoggerManager();

    public static IronSourceLoggerManager getLogger() {
        return LOGGER;
    }

    public void log(IronSourceLogger.IronSourceTag tag, String message, int level) {
        int priority = level >= 3 ? Log.ERROR : level == 2 ? Log.WARN : level == 1 ? Log.INFO : Log.VERBOSE;
        Log.println(priority, tag.name(), message);
    }

    public void logException(IronSourceLogger.IronSourceTag tag, String message, Throwable throwable) {
        Log.e(tag.name(), message, throwable);
    }
}
