package com.ironsource.mediationsdk;

import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialSmashListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's side of the three smash listeners for the example host and the tests: records each
 * callback an adapter makes as "name(arguments)", and prints it when given a name to print under.
 */
public class CallbackRecorder {

    public final List<String> calls = new ArrayList<>();
    /** The last view handed to the host, as a banner adapter hands it over with onBannerAdLoaded. */
    public View lastView;
    private final Object listener;

    public CallbackRecorder() {
        this(null);
    }

    public CallbackRecorder(String printName) {
        listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RewardedVideoSmashListener.class, InterstitialSmashListener.class, BannerSmashListener.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                                ? System.identityHashCode(proxy) : "CallbackRecorder";
                    }
                    String call = method.getName() + "(" + (args == null ? "" : Stream.of(args)
                            .map(this::describe).collect(Collectors.joining(", "))) + ")";
                    calls.add(call);
                    if (printName != null) {
                        System.out.println(">>> [" + printName + "] " + call);
                    }
                    return null;
                });
    }

    public RewardedVideoSmashListener rewardedVideo() {
        return (RewardedVideoSmashListener) listener;
    }

    public InterstitialSmashListener interstitial() {
        return (InterstitialSmashListener) listener;
    }

    public BannerSmashListener banner() {
        return (BannerSmashListener) listener;
    }

    /** A config as the host hands it to an adapter, from keys and values in turn. */
    public static JSONObject config(String... keysAndValues) throws JSONException {
        JSONObject config = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            config.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return config;
    }

    private String describe(Object argument) {
        if (argument instanceof View) {
            lastView = (View) argument;
            return argument.getClass().getSimpleName();
        }
        if (argument instanceof ViewGroup.LayoutParams) {
            return ((ViewGroup.LayoutParams) argument).width + "x" + ((ViewGroup.LayoutParams) argument).height;
        }
        return String.valueOf(argument);
    }
}
