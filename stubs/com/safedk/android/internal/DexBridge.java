// Stand-in for the SafeDK runtime's bridge: says whether calls into an SDK may run. An SDK is on
// unless its name is listed in the comma-separated system property "safedk.disabled".
package com.safedk.android.internal;

import java.util.Arrays;

public class DexBridge {

    public static boolean isSDKEnabled(String sdkName) {
        return !isListed("safedk.disabled", sdkName);
    }

    /** The object handed back in place of a skipped call's result; this stand-in has none. */
    public static Object generateEmptyObject(String typeSignature) {
        return null;
    }

    /** True when the system property holds the name among its comma-separated entries. */
    public static boolean isListed(String property, String name) {
        return Arrays.asList(System.getProperty(property, "").split(",")).contains(name);
    }
}
