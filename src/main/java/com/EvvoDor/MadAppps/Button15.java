/*
 * Sets up an ad-filled screen from activity_button15. onCreate starts the AppLovin MAX SDK, loads
 * one MAX interstitial and four auto-refreshing MaxAdView views from the layout, then starts Unity
 * Ads. It preloads the Unity interstitial for placement video1 and attaches a 320 by 50 Unity
 * banner for banner1 to the banner_ad layout. The MAX interstitial's load results come back
 * through this class's MaxAdListener methods, which retry failures on retryHandler after a growing
 * delay counted in retryAttempt. A back press shows the Unity interstitial once Unity Ads reports
 * it is initialized. onDestroy cancels pending retries and destroys the interstitial, the four MAX
 * views and the Unity banner.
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

public class Button15 extends AppCompatActivity implements MaxAdListener {

    BannerView bannerAd;
    LinearLayout bannerAdView;
    private String GameID = "YOUR_UNITY_GAME_ID";
    /**
     * Unity placement used by the BannerView built in onCreate; interPlacement below is both
     * preloaded in onCreate and shown from onBackPressed, so the two calls must use this same
     * value.
     */
    private String bannerPlacement = "banner1";
    private String interPlacement = "video1";
    private boolean testMode = false;
    /////////////////////////////////Applovin Monetization

    private MaxInterstitialAd interstitialAd;
    /**
     * Consecutive MAX interstitial load failures; raised in onAdLoadFailed to pick the delay and
     * reset to 0 in onAdLoaded.
     */
    private int retryAttempt;
    private final Handler retryHandler = new Handler();

    MaxAdView MaxAdView;
    MaxAdView MaxAdViewrt;
    MaxAdView MaxAdViewmr;
    MaxAdView MaxAdViewrth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button15);


        // Create the interstitial ad

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The listener is empty, so nothing waits for initialization: the loads below start as
        // soon as this call returns.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        } );

        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        // The listener must be in place before the first loadAd so its success or failure is
        // reported to this activity.
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();

        MaxAdView = findViewById( R.id.applovinBannerAd );
        MaxAdView.loadAd();
        MaxAdView.startAutoRefresh();

        // Each id must name a MaxAdView in activity_button15, or findViewById returns null and
        // loadAd throws; the three mrec ids differ only in case, and resource ids are
        // case-sensitive, so each is a separate view.
        MaxAdViewrt = findViewById( R.id.max_mrec_AdView );
        MaxAdViewrt.loadAd();
        MaxAdViewrt.startAutoRefresh();


        MaxAdViewmr = findViewById( R.id.max_mrec_ADView );
        MaxAdViewmr.loadAd();
        MaxAdViewmr.startAutoRefresh();

        MaxAdViewrth = findViewById( R.id.max_mrec_adView );
        MaxAdViewrth.loadAd();
        MaxAdViewrth.startAutoRefresh();


        /////////////////Unity Ads

        UnityAds.initialize(this,GameID,testMode);

        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

            }
        };

        UnityAds.load(interPlacement);

        bannerAd = new BannerView(this,bannerPlacement,new UnityBannerSize(320,50));

        bannerAdView = findViewById(R.id.banner_ad) ;

        LoadBannerAd(bannerAd, bannerAdView);




        //end of the On Create Method
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        // Clearing the handler with a null token drops every waiting retry, so none can call
        // loadAd on the interstitial after the next line destroys it.
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewrt.destroy();
        MaxAdViewmr.destroy();
        MaxAdViewrth.destroy();
        bannerAd.destroy();
    }

    /**
     * The parameters hide the like-named fields; onCreate passes those fields. The banner's load
     * starts before it is attached, and addView throws for a view that already has a parent, so
     * one banner goes through here once.
     */
    public void LoadBannerAd(BannerView bannerAd, LinearLayout bannerAdView)

    {
        bannerAd.load();
        bannerAdView.addView(bannerAd);
    }


    //////////////////////////Applovin Code for Interstitial Ads
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        // Interstitial ad is ready to show. 'interstitialAd.isReady()' will now return 'true'

        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)

        retryAttempt++;
        // Worked delays: 1st failure 2 s, 4th failure 2^4 = 16 s (16000 ms), and 6th or later 64
        // s, since Math.min caps the exponent at 6.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // retryHandler was built with the screen, on its main thread, so the retry runs there,
        // and onDestroy removes it if it is still waiting.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Interstitial ad failed to display; load the next ad.
        interstitialAd.loadAd();

    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // After the user closes the interstitial a fresh load starts, so isReady can become true
        // again later.
        interstitialAd.loadAd();
    }

    /////////////////////////Applovin Code for Interstitial Ads Ends
    /////////////////////////Button Code for Interstitial Ad

    private void showInterstitial()
    {
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }

    //Interstitial Ad on Back Buttons


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first and finishes the screen unless the press is
        // intercepted. The Unity interstitial for interPlacement is requested only when
        // isInitialized is true; this back press uses Unity Ads, not the MAX interstitial.
        if ( UnityAds.isInitialized() )
        {
            UnityAds.show(this, interPlacement);
        }
    }

}
