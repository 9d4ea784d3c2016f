// Stand-in for the SafeDK runtime's file-access switch: a library may touch files unless its name
// is listed in the comma-separated system property "safedk.disabled".
package com.safedk.android.internal.partials;

import com.safedk.android.internal.DexBridge;

public class FilesBridge {

    public static boolean isFilesEnabled(String libraryName) {
        return !DexBridge.isListed("safedk.disabled", libraryName);
    }
}
