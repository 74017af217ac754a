/*
 * Builds a screen that fills its layout with ads from the AppLovin MAX and Unity Ads SDKs and
 * sends button taps on to further screens. onCreate initializes MAX, starts the first interstitial
 * load and three auto-refreshing MAX views, then initializes Unity Ads, requests the Unity
 * interstitial placement and attaches one Unity banner. The MAX interstitial reports back through
 * the MaxAdListener methods on this same object, which share retryAttempt and retryHandler to
 * retry failed loads. Each navigation handler starts the next screen and then tries an ad behind a
 * readiness or initialization check, and onDestroy releases every ad object and any pending retry.
 */
package com.EvvoDor.MadAppps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;
import com.unity3d.services.banners.UnityBanners;

import java.util.concurrent.TimeUnit;

public class Button3 extends AppCompatActivity implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    MaxAdView MaxAdView;
    MaxAdView MaxAdViewbt;
    MaxAdView MaxAdViewmr;
    /**
     * Counts load failures in a row for the MAX interstitial; onAdLoaded puts it back to 0 and
     * onAdLoadFailed raises it to pick the next delay.
     */
    private int retryAttempt;
    /**
     * The no-argument Handler binds to the Looper of the thread building the screen, the main
     * thread, so retries posted here run on the UI thread.
     */
    private final Handler retryHandler = new Handler();
    private String GameID = "YOUR_UNITY_GAME_ID";
    private String bannerPlacement = "banner1";
    /**
     * The same placement name is used by UnityAds.load and by every UnityAds.show in this class,
     * so the show asks for what was preloaded.
     */
    private String interPlacement = "video1";
    private boolean testMode = false;
    BannerView bannerAd;
    LinearLayout bannerAdView;
    Button BTN;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button3);
        //-----------------------------------------------------------------ApplovinadReViewcode--------------------------------------------------------------------------//
        AppLovinSdk.getInstance(Button3.this).setMediationProvider("max");
        // The init callback is empty, so nothing waits on it; the ad loads below start in this
        // same onCreate call.
        AppLovinSdk.initializeSdk(Button3.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this);
        // The listener is attached before the first loadAd, so the result of that load reaches
        // onAdLoaded or onAdLoadFailed.
        interstitialAd.setListener(this);
        // Load the first ad
        interstitialAd.loadAd();
        MaxAdView = findViewById(R.id.applovinBannerAd);
        MaxAdView.loadAd();
        MaxAdView.startAutoRefresh();
        MaxAdViewbt =findViewById(R.id.applovinBannerAdtwo);
        MaxAdViewbt.loadAd();
        MaxAdViewbt.startAutoRefresh();
        MaxAdViewmr =findViewById(R.id.max_mrec_ADView);
        MaxAdViewmr.loadAd();
        MaxAdViewmr.startAutoRefresh();
        //------------------------------------------------------------------UnityAdReViewcode---------------------------------------------------------------------------//
        BTN = findViewById(R.id.button11);
        UnityAds.initialize(this, GameID, testMode);
        IUnityAdsShowListener listener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            }
        };
        UnityAds.load(interPlacement);
        bannerAd = new BannerView(Button3.this, bannerPlacement, new UnityBannerSize(320, 50));
        bannerAdView = findViewById(R.id.banner_ad);
        LoadBannerAd(bannerAd, bannerAdView);
        BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Unity ad is shown only when the SDK reports initialized, but Button11 is
                // started either way, so navigation never depends on the ad.
                if (UnityAds.isInitialized()) {
                    UnityAds.show( Button3.this, interPlacement);
                }
                Button3 mainActivity2 = Button3.this;
                Intent intent = new Intent(Button3.this,
                        Button11.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Every ad object made in onCreate is destroyed, and clearing retryHandler stops a waiting
     * retry from calling loadAd on the destroyed interstitial.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewbt.destroy();
        MaxAdViewmr.destroy();
        bannerAd.destroy();
    }
    /**
     * Starts the banner load and attaches the view to the container. Each call adds one more child
     * to bannerAdView.
     */
    public void LoadBannerAd(BannerView bannerAd, LinearLayout bannerAdView){
        bannerAd.load();
        bannerAdView.addView(bannerAd);
    }
    //----------------------------------------------------------------Applovinadreviewcode----------------------------------------------------------------------------------//
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay of 64 seconds

        retryAttempt++;
        // The delay doubles with each failure in a row and stops growing at the sixth: attempt 1
        // gives 2^1 = 2 s = 2000 ms, attempt 3 gives 8 s, and attempts 6, 7 and up give 2^6 = 64 s
        // = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // retryHandler was built with the screen, on its main thread, so the retry runs there,
        // and onDestroy removes it if it is still waiting.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // If this load fails too, onAdLoadFailed runs again with a higher count, which
                // keeps the backoff going until a load succeeds.
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display; load the next ad
        interstitialAd.loadAd();
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {}

    @Override
    public void onAdClicked(final MaxAd ad) {}

    /**
     * Once a shown ad is closed, a new load lets isReady turn true again for the next
     * showInterstitial or back press.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }



    /**
     * Takes a View so it fits an onClick handler, and the id check makes it act only for button12;
     * Button12 starts even when no interstitial is ready.
     */
    public void button12(View view)
    {
        if (view.getId() == R.id.button12)
        {
            Log.d( "TAG", "The interstitial ad wasn't ready yet." );
            startActivity(new Intent(this, Button12.class));
            showInterstitial();

        }
    }

    /**
     * Same pattern as button12, but it shows the Unity placement instead of the MAX interstitial.
     */
    public void button13(View view)
    {
        if (view.getId() == R.id.button13)
        {
            Log.d( "TAG", "The interstitial ad wasn't ready yet." );
            startActivity(new Intent(this, Button13.class));
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, interPlacement);

            }

        }
    }
    private void showInterstitial(){
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
    /**
     * super runs first, so the screen starts to finish before the MAX interstitial, if ready, is
     * shown.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();}
    }
}
