// Stand-in for the Unity Ads SDK, which is not served here: initialization completes at once, and
// a load or a show of a placement is logged, as its placeholder ad is always at hand.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class UnityAds {

    private static boolean initialized;

    public enum UnityAdsShowError { }

    public enum UnityAdsShowCompletionState { }

    private UnityAds() {
    }

    /**
     * testMode is ignored, and Unity Ads itself initializes in the background, not at once.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        Log.i("UnityAds", "initialize " + gameId);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        Log.i("UnityAds", "load " + placementId);
    }

    public static void show(Activity activity, String placementId) {
        Log.i("UnityAds", "show " + placementId);
    }
}
