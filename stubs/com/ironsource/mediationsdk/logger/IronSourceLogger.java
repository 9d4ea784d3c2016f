// Stand-in for the mediation host's logger: here it only holds the tags a log line is filed under.
package com.ironsource.mediationsdk.logger;

public class IronSourceLogger {

    public enum IronSourceTag {
        ADAPTER_API,
        ADAPTER_CALLBACK,
        INTERNAL
    }
}
