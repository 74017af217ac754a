/*
 * Sets up the activity_button9 screen with AppLovin MAX and Unity Ads, using the Unity placements
 * banner1 and video1. onCreate initializes both SDKs, loads a MAX interstitial and four
 * auto-refreshing MAX banner views, preloads the Unity interstitial, and adds a 320x50 Unity
 * banner to banner_ad. MAX interstitial callbacks come to this activity, which resets or backs off
 * its retry counter and reloads after a close or display failure. Back press shows the Unity
 * interstitial instead of the MAX one, and onDestroy releases every ad object and pending retry.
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

public class Button9 extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd;
    /**
     * Number of failed interstitial loads since the last success; onAdLoadFailed reads it for the
     * delay, onAdLoaded zeroes it.
     */
    private int retryAttempt;
    /**
     * Built with no Looper argument while the activity is created on the main thread, so delayed
     * retries run on the main thread.
     */
    private final Handler retryHandler = new Handler();

    // Unity Ad Initialize
    private String GameID = "YOUR_UNITY_GAME_ID";
    private String bannerPlacement = "banner1"; // Unity banner placement
    private String interPlacement = "video1";// Unity interstitial placement
    private boolean testMode = false;

    /**
     * Named like its type, so MaxAdView.loadAd() in this class calls the field's methods, not
     * anything on the class.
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

        setContentView(R.layout.activity_button9);


// AppLovin MAX
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // Nothing happens in the callback, so the loads that follow are started without waiting
        // for initialization to complete.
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
        // Preloads video1 so that the UnityAds.show call in onBackPressed has content for this
        // placement.
        UnityAds.load(interPlacement);


// UnityBanner
        bannerAd = new BannerView(this, bannerPlacement, new UnityBannerSize(320, 50));
        // Must be a LinearLayout in activity_button9, or this assignment throws.
        bannerAdView = findViewById(R.id.banner_ad);
        LoadBannerAd(bannerAd,bannerAdView);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        // Cleared ahead of interstitialAd.destroy(), so no queued retry calls loadAd on a
        // destroyed ad.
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

        bannerAd.load();
        // addView throws IllegalStateException if bannerAd already has a parent, so each
        // BannerView goes through here once.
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
        // Example: the first failure waits 2^1 = 2 s = 2000 ms, the fifth 32000 ms, and every one
        // from the sixth 2^6 = 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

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
     * Each loaded interstitial is shown once, so the next is requested when it closes; isReady
     * stays false until it loads.
     */
    @Override
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Immediate reload that leaves retryAttempt unchanged, so display failures do not lengthen
        // the load backoff.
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

        super.onBackPressed();

       // Only SDK initialization is checked, not whether the video1 load from onCreate has
       // finished.
       if (UnityAds.isInitialized()) {
                    UnityAds.show(this, interPlacement);
                }
    }




}
