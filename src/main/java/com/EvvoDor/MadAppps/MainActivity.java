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

/**
 * Launcher screen. Its buttons open Button1 to Button4, each paired with a Unity or MAX
 * interstitial show.
 */
public class MainActivity extends AppCompatActivity implements MaxAdListener {

    private MaxInterstitialAd interstitialAd; // AppLovin MAX interstitial ad
    private int retryAttempt;
    private final Handler retryHandler = new Handler();


    // Unity Ad Initialize
    private String GameID = "YOUR_UNITY_GAME_ID";
    private String bannerPlacement = "banner"; // Unity banner placement
    private String interPlacement = "video"; // Unity interstitial placement
    private boolean testMode = false; // true to request test ads instead of real ones

    MaxAdView MaxAdView; // AppLovin MAX banner
    MaxAdView MaxAdViewmr; // AppLovin MREC banner
    BannerView bannerAd; // Unity banner
    LinearLayout bannerAdView; // container for the Unity banner

    Button BTN;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


// AppLovin MAX init
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The provider is set on the line above, before init. Nothing here waits for
        // onSdkInitialized.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

// AppLovin INterstitial

        interstitialAd = new MaxInterstitialAd( "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this );
        // Set before loadAd() so the first load result reaches this activity.
        interstitialAd.setListener( this );
        interstitialAd.loadAd();

// AppLovin Banner Ad
        MaxAdView = findViewById(R.id.applovinBannerAd);
        // activity_main must hold MaxAdViews under applovinBannerAd and max_mrec_ADView, or
        // findViewById returns null and this call throws.
        MaxAdView.loadAd(); // loads the banner ad
        MaxAdView.startAutoRefresh(); // keeps refreshing the banner ad

        //Applovin mec banner

        MaxAdViewmr = findViewById(R.id.max_mrec_ADView);
        MaxAdViewmr.loadAd(); // loads the MREC ad
        MaxAdViewmr.startAutoRefresh(); // keeps refreshing the MREC ad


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

        // The same placement is shown by button1, button3 and button4.
        UnityAds.load(interPlacement); // loads the Unity interstitial


// UnityBanner
        bannerAd = new BannerView(this, bannerPlacement, new UnityBannerSize(320, 50));
        // banner_ad must be a LinearLayout in activity_main, or this assignment throws.
        bannerAdView = findViewById(R.id.banner_ad);
        LoadBannerAd(bannerAd,bannerAdView);


        BTN = findViewById(R.id.button1);
        BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

// Unity interstitial

                if (UnityAds.isInitialized()) {
                    // The Unity ad shows only once the SDK is initialized. Button1 starts either
                    // way, so navigation never depends on the ad.
                    UnityAds.show(MainActivity.this, interPlacement);
                }
                //Intent to goto another activity
                Intent i = new Intent(MainActivity.this, Button1.class);
                startActivity(i);
            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnityBanners.destroy();
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewmr.destroy();
        bannerAd.destroy();
    }

    //Unity Ad
    public void LoadBannerAd(BannerView bannerAd, LinearLayout bannerAdView) {

        // addView throws IllegalStateException if bannerAd already has a parent, so pass each
        // BannerView once.
        bannerAd.load();
        bannerAdView.addView(bannerAd);
    }


    //applovin
    @Override
    public void onAdLoaded(final MaxAd ad) {
        // Resets the failure count so the next backoff starts at 2 seconds.
        retryAttempt = 0;

    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Retry with exponential backoff, capped at 64 seconds
        retryAttempt++;
        // retryAttempt 1 gives 2000 ms, 3 gives 8000 ms, and 6 or more stays at 64000 ms.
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
     * Reload after each close so isReady() can turn true again.
     */
    @Override
    public void onAdHidden(final MaxAd ad) { interstitialAd.loadAd(); }

    @Override
    public void onAdClicked(final MaxAd ad) { }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Immediate reload, with no backoff and no change to retryAttempt.
        interstitialAd.loadAd();
    }

    //  Inter selecter Button
    public void button2(View view){
        // Acts only for the view with id button2, so attaching this handler elsewhere does
        // nothing.
        if (view.getId() == R.id.button2) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            startActivity(new Intent(this, Button2.class));
            // Runs after Button2 is started and shows the MAX interstitial only if isReady().
            showInterstitial();

        }
    }

    public void button3(View view){
        if (view.getId() == R.id.button3) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            startActivity(new Intent(this, Button3.class));
            // Button3 starts before the Unity show, and starts even when the SDK is not
            // initialized.
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, interPlacement);
            }

        }
    }

    public void button4(View view){
        if (view.getId() == R.id.button4) {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            startActivity(new Intent(this, Button4.class));
            // Button4 is started first. The Unity ad follows only after SDK init.
            if (UnityAds.isInitialized()) {
                UnityAds.show(this, interPlacement);
            }

        }
    }




    private void showInterstitial() {
        // Without a completed load this does nothing.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd();
        }
    }



}
