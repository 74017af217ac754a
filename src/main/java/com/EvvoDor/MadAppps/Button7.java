/*
 * Builds the activity_button7 screen around two ad SDKs, AppLovin MAX and Unity Ads. onCreate
 * initializes both, starts one MAX interstitial load, starts four auto-refreshing MAX banner views
 * from the layout, and attaches a 320x50 Unity banner to banner_ad. The activity is its own
 * MaxAdListener: a load clears the failure counter, a failed load schedules a delayed retry on
 * retryHandler, and a close or display failure starts a fresh load. Back shows the interstitial if
 * it is ready, and onDestroy releases every ad object.
 */
package com.EvvoDor.MadAppps;

import android.os.Bundle;
import android.os.Handler;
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

public class Button7 extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    /**
     * Counts interstitial load failures in a row; onAdLoadFailed turns it into the retry delay and
     * onAdLoaded sets it back to 0.
     */
    private int retryAttempt;
    private final Handler retryHandler = new Handler();

    // Unity Ad Initialize
    private String GameID = "YOUR_UNITY_GAME_ID";
    private String bannerPlacement = "banner";
    private String interPlacement = "video";
    private boolean testMode = false;

    /**
     * Because this field shares its name with its type, calls written as MaxAdView.loadAd() in
     * this class go to the field, not to the class.
     */
    MaxAdView MaxAdView;
    MaxAdView MaxAdViewrt;
    MaxAdView MaxAdViewmr;
    MaxAdView MaxAdViewrth;

    BannerView bannerAd;
    LinearLayout bannerAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button7);


// AppLovin MAX
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The listener is empty, so the ad loads below start as soon as this call returns instead
        // of waiting for initialization to finish.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

// AppLovin INterstitial

        interstitialAd = new MaxInterstitialAd( "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this );
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

// AppLovin Banner Ad
        MaxAdView = findViewById(R.id.applovinBannerAd);
        MaxAdView.loadAd();
        MaxAdView.startAutoRefresh();

        //Applovin mec banner
        MaxAdViewrt = findViewById(R.id.max_mrec_AdView);
        MaxAdViewrt.loadAd();
        MaxAdViewrt.startAutoRefresh();
        //Applovin mec banner
        MaxAdViewmr = findViewById(R.id.max_mrec_ADView);
        MaxAdViewmr.loadAd();
        MaxAdViewmr.startAutoRefresh();
        //Applovin mec banner
        MaxAdViewrth = findViewById(R.id.max_mrec_adView);
        MaxAdViewrth.loadAd();
        MaxAdViewrth.startAutoRefresh();


        // Unity Ad Initialized

        UnityAds.initialize(this, GameID, testMode);

//Interstitial Unity

        IUnityAdsShowListener unityAdListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            }

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            }
        };
        UnityAds.load(interPlacement);


// UnityBanner
        bannerAd = new BannerView(this, bannerPlacement, new UnityBannerSize(320, 50));
        // banner_ad must be a LinearLayout in activity_button7, or this assignment throws.
        bannerAdView = findViewById(R.id.banner_ad);
        LoadBannerAd(bannerAd,bannerAdView);



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        // Cleared before interstitialAd.destroy() below, so a retry still queued cannot call
        // loadAd on an ad that has been destroyed.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewrt.destroy();
        MaxAdViewmr.destroy();
        MaxAdViewrth.destroy();
        bannerAd.destroy();
    }

    //Unity Ad
    public void LoadBannerAd(BannerView bannerAd, LinearLayout bannerAdView) {

        // bannerAd must not already have a parent, because addView throws IllegalStateException
        // if it does. Call this once per BannerView.
        bannerAd.load();
        bannerAdView.addView(bannerAd);
    }


    //applovin
    @Override
    public void onAdLoaded(final MaxAd ad) {
        retryAttempt = 0;

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // The delay doubles per failure: retryAttempt 1 gives 2^1 = 2 s = 2000 ms, 3 gives 8000
        // ms, and 6 or more stays at 2^6 = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // retryHandler was built with the screen, on its main thread, so the retry runs there,
        // and onDestroy removes it if it is still waiting.
        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) { }

    /**
     * Each loaded interstitial is shown once, so closing it starts the next load, and isReady
     * stays false until that load succeeds.
     */
    @Override
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Reloads at once, with no delay and without touching retryAttempt, so display failures
        // never lengthen the load-failure backoff.
        interstitialAd.loadAd();
    }



    private void showInterstitial() {
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }

    @Override
    public void onBackPressed() {

                // Default back handling runs first, and the interstitial is shown afterwards only
                // if isReady reports a loaded ad.
                super.onBackPressed();

        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }

    }



}
