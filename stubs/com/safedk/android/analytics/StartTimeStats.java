// Stand-in for the SafeDK runtime's timing: times each start/stop pair of a call signature and
// logs the span.
package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StartTimeStats {

    private static final StartTimeStats INSTANCE = new StartTimeStats();

    private final Map<String, Long> startNanosBySignature = new ConcurrentHashMap<>();

    public static StartTimeStats getInstance() {
        return INSTANCE;
    }

    public void startMeasure(String sdkName, String signature) {
        startNanosBySignature.put(signature, System.nanoTime());
    }

    public void stopMeasure(String signature) {
        Long start = startNanosBySignature.remove(signature);
        if (start != null) {
            Logger.d("StartTimeStats: " + signature + " took " + (System.nanoTime() - start) / 1000 + " us");
        }
    }
}
