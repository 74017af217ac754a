// Stand-in for the AppLovin SDK, which is not served here: it keeps the mediation provider and
// reports the SDK initialized at once, on the main thread.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /**
     * Here the provider only feeds the log line in initializeSdk; AppLovin uses it to record the
     * mediation platform in use.
     */
    public void setMediationProvider(String provider) {
        Log.i("AppLovinSdk", "setMediationProvider " + provider);
        mediationProvider = provider;
    }

    public static void initializeSdk(Context context, final SdkInitializationListener listener) {
        Log.i("AppLovinSdk", "initializeSdk " + getInstance(context).mediationProvider);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSdkInitialized(new AppLovinSdkConfiguration());
            }
        });
    }
}
