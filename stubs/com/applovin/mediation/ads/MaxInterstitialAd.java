// Stand-in for the AppLovin MAX interstitial. No ad network is reachable, so it plays one that
// always has a placeholder ad: a load fills it, a show uses it up and closes at once. Callbacks
// reach the listener on the main thread; destroy drops the ad and the callbacks still waiting.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MaxAd ad = new MaxAd() {
    };
    private MaxAdListener listener;
    private boolean ready;

    /**
     * The activity is ignored here, while MAX shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds, so this stub never calls onAdLoadFailed, which MAX calls when a load fails.
     */
    public void loadAd() {
        Log.i("MaxInterstitialAd", "loadAd " + adUnitId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        Log.i("MaxInterstitialAd", "showAd " + adUnitId);
        ready = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(ad);
                listener.onAdHidden(ad);
            }
        });
    }

    public void destroy() {
        Log.i("MaxInterstitialAd", "destroy " + adUnitId);
        mainHandler.removeCallbacksAndMessages(null);
        ready = false;
    }
}
