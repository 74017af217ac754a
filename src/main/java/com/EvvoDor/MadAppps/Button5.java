/*
 * Builds a screen with no navigation of its own that loads ads from the AppLovin MAX and Unity Ads
 * SDKs into its layout. onCreate starts the MAX interstitial load and four auto-refreshing MAX
 * views, then initializes Unity Ads, preloads the video placement and attaches one Unity banner.
 * The MAX interstitial reports through the MaxAdListener callbacks on this object, which share
 * retryAttempt and retryHandler to retry with growing delays. The back button shows that
 * interstitial when it is ready, and onDestroy releases every ad object and any waiting retry.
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

public class Button5 extends AppCompatActivity implements MaxAdListener {
    private MaxInterstitialAd interstitialAd;
    MaxAdView MaxAdView;
    MaxAdView MaxAdViewrt;
    MaxAdView MaxAdViewmr;
    MaxAdView MaxAdViewrth;
    /**
     * Load failures in a row for the MAX interstitial; onAdLoaded clears it and onAdLoadFailed
     * turns it into the next delay.
     */
    private int retryAttempt;
    /**
     * Bound to the main thread's Looper when the screen is built, so retries run on the UI thread
     * and onDestroy can cancel them.
     */
    private final Handler retryHandler = new Handler();
    private String GameID = "YOUR_UNITY_GAME_ID";
    private String bannerPlacement = "banner";
    /**
     * Passed to UnityAds.load so the Unity interstitial is requested ahead of any show.
     */
    private String interPlacement = "video";
    private boolean testMode = false;
    BannerView bannerAd;
    LinearLayout bannerAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button5);
        //-----------------------------------------------------------------ApplovinadReViewcode--------------------------------------------------------------------------//
        AppLovinSdk.getInstance(Button5.this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(Button5.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this);
        // The listener must be set before loadAd so the first load's success or failure reaches
        // the callbacks below.
        interstitialAd.setListener(this);

        // Load the first ad
        interstitialAd.loadAd();
        MaxAdView = findViewById(R.id.applovinBannerAd);
        MaxAdView.loadAd();
        MaxAdView.startAutoRefresh();
        // The four MAX views use three ids that differ only in letter case, so each lookup must
        // match the layout exactly or it returns null.
        MaxAdViewrt = findViewById(R.id.max_mrec_AdView);
        MaxAdViewrt.loadAd();
        MaxAdViewrt.startAutoRefresh();

        MaxAdViewmr =findViewById(R.id.max_mrec_ADView);
        MaxAdViewmr.loadAd();
        MaxAdViewmr.startAutoRefresh();
        MaxAdViewrth =findViewById(R.id.max_mrec_adView);
        MaxAdViewrth.loadAd();
        MaxAdViewrth.startAutoRefresh();
        //------------------------------------------------------------------UnityAdReViewcode---------------------------------------------------------------------------//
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
        bannerAd = new BannerView(Button5.this, bannerPlacement, new UnityBannerSize(320, 50));
        bannerAdView = findViewById(R.id.banner_ad);
        // Called once, so the banner container gets exactly one BannerView child.
        LoadBannerAd(bannerAd, bannerAdView);
    }
    /**
     * Releases the interstitial, all four MAX views and the Unity banner, and clears retryHandler
     * so a delayed loadAd cannot reach the destroyed interstitial.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewrt.destroy();
        MaxAdViewmr.destroy();
        MaxAdViewrth.destroy();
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
        // Delay in ms is 1000 times 2 to the power min(6, retryAttempt): the first failure waits
        // 2000 ms, the fourth 16000 ms, and the sixth and later 64000 ms each.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // retryHandler was built with the screen, on its main thread, so the retry runs there,
        // and onDestroy removes it if it is still waiting.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // A new failure here runs onAdLoadFailed again, so the loop goes on until a load
                // succeeds or the screen is destroyed.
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
     * Loads again after a shown ad closes, so isReady can be true at the next back press.
     */
    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
    }


    /**
     * Calls showAd only when isReady reports a loaded ad, otherwise it returns without doing
     * anything.
     */
    private void showInterstitial(){
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
    }
    @Override
    public void onBackPressed(){
        // Back handling runs first, then the MAX interstitial is shown only if a load has
        // finished.
        super.onBackPressed();
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();}
    }
}
