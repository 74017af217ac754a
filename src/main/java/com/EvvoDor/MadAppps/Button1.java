/*
 * Builds a screen that loads three AppLovin MAX ad views, one MAX interstitial, one Unity
 * interstitial placement and a Unity banner in onCreate, then sends the user on to Button5,
 * Button6 or Button7. onCreate must run first, because it sets interstitialAd and the view fields
 * that the listener callbacks, the button handlers and onDestroy all read. The activity is the
 * interstitial's own listener. Failed loads come back to onAdLoadFailed, which schedules a retry
 * on retryHandler, while onAdHidden and onAdDisplayFailed reload at once. The Unity placement is
 * shown on button5, button7 and back, and onDestroy releases every ad and any waiting retry.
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

/**
 * Screen with AppLovin MAX banners, an interstitial and a Unity banner, plus buttons that open
 * Button5, Button6 and Button7. It is its own MaxAdListener.
 */
public class Button1 extends AppCompatActivity implements MaxAdListener {

    /**
     * Unity banner built in onCreate and attached to bannerAdView by LoadBannerAd; onDestroy
     * destroys it.
     */
    BannerView bannerAd;
    /**
     * Container found by R.id.banner_ad that holds bannerAd as its only child.
     */
    LinearLayout bannerAdView;
    /**
     * Passed unchanged to UnityAds.initialize together with testMode.
     */
    private String GameID = "YOUR_UNITY_GAME_ID";
    /**
     * interPlacement is loaded once in onCreate and then shown from several places below.
     */
    private String bannerPlacement = "banner";
    private String interPlacement = "video";
    /**
     * Passed as the test-mode flag of UnityAds.initialize, so the SDK starts with test mode off.
     */
    private boolean testMode = false;


    /////////////////////////////////Applovin Monetization

    private MaxInterstitialAd interstitialAd;
    /**
     * Counts load failures in a row. onAdLoaded resets it, so a later failure starts again at the
     * 2 second delay.
     */
    private int retryAttempt;
    /**
     * Every retry of this screen is posted here, and onDestroy clears all of its callbacks with a
     * null token, so nothing posted on it outlives the screen.
     */
    private final Handler retryHandler = new Handler();


    /**
     * The field has the same name as its type, and Java picks the variable over the type, so
     * MaxAdView.loadAd() below calls the field.
     */
    MaxAdView MaxAdView;
    MaxAdView MaxAdViewbt;
    MaxAdView MaxAdViewmr;
    /**
     * The button5 view. Only onCreate uses it, to attach the click handler.
     */
    Button BTN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout; an id it lacks returns null, and the
        // next loadAd throws.
        setContentView(R.layout.activity_button1);


        // Create the interstitial ad

        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        // The callback is empty and nothing waits for it, so the loads below start while
        // initialization may still be running.
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized
            }
        } );

        // setListener comes before the first loadAd so that the result of that load already
        // reaches onAdLoaded or onAdLoadFailed.
        interstitialAd = new MaxInterstitialAd( "YOUR_AD_UNIT_ID", this );
        interstitialAd.setListener( this );

        // Load the first ad
        interstitialAd.loadAd();

        // Each MAX view is loaded once and then refreshes itself; onDestroy ends this by
        // destroying the view.
        MaxAdView = findViewById( R.id.applovinBannerAd );
        MaxAdView.loadAd();
        MaxAdView.startAutoRefresh();

        // This is a second banner slot with its own id, separate from applovinBannerAd. A missing
        // id leaves null for loadAd.
        MaxAdViewbt = findViewById( R.id.applovinBannerAdtwo );
        MaxAdViewbt.loadAd();
        MaxAdViewbt.startAutoRefresh();


        MaxAdViewmr = findViewById( R.id.max_mrec_ADView );
        MaxAdViewmr.loadAd();
        MaxAdViewmr.startAutoRefresh();

        /////////////////Unity Ads

        BTN = findViewById(R.id.button5);

        // This call is not awaited; UnityAds.load for the placement is issued right after it.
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

        // This is the only UnityAds.load in the screen, and button5, button7 and back all show
        // this same placement.
        UnityAds.load(interPlacement);

        // Asks Unity for a 320 by 50 banner for bannerPlacement.
        bannerAd = new BannerView(this,bannerPlacement,new UnityBannerSize(320,50));

        bannerAdView = findViewById(R.id.banner_ad) ;

        LoadBannerAd(bannerAd, bannerAdView);


        // The Unity ad is asked for first, and Button5 starts whether or not an ad was shown.
        BTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // If Unity is not initialized, no show is tried, but the click still opens Button5
                // below.
                if ( UnityAds.isInitialized() )
                {
                    UnityAds.show(Button1.this, interPlacement);
                }

                Intent i = new Intent(Button1.this, Button5.class);

                startActivity(i);

            }

        });





        //end of the On Create Method
    }


    /**
     * A retry still queued on retryHandler would call loadAd on interstitialAd, so the callbacks
     * are removed before the interstitial is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // UnityBanners.destroy is a static call, separate from the bannerAd.destroy on this
        // screen's own banner below.
        UnityBanners.destroy();
        retryHandler.removeCallbacksAndMessages(null);
        interstitialAd.destroy();
        MaxAdView.destroy();
        MaxAdViewbt.destroy();
        MaxAdViewmr.destroy();
        bannerAd.destroy();
    }

    /**
     * Takes the banner and its container as arguments instead of reading the fields; onCreate
     * calls it once with them. The load starts before the view is attached.
     */
    public void LoadBannerAd(BannerView bannerAd, LinearLayout bannerAdView)

    {
        bannerAd.load();
        // A view can have only one parent, so adding the same banner twice makes addView throw.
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
        // The delay is 2^min(6, retryAttempt) seconds: 2000 ms after one failure, 8000 ms after
        // three, and 64000 ms from six on.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // retryHandler was built with the screen, on its main thread, so the retry runs there,
        // and onDestroy removes it if it is still waiting.
        retryHandler.postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Runs on the main thread after delayMillis, and its result comes back to
                // onAdLoaded or onAdLoadFailed, which keeps the retry chain going.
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
        // A shown interstitial is used up. This load lets isReady() turn true again for the next
        // show.
        interstitialAd.loadAd();
    }

    /////////////////////////Applovin Code for Interstitial Ads Ends
    /////////////////////////Button Code for Interstitial Ad

    public void button6(View view)
    {
        // Acts only when the view is button6. Any other view passed in does nothing.
        if ( view.getId() == R.id.button6 )
        {
            Log.d( "TAG", "The interstitial ad wasn't ready yet." );
            Intent i = new Intent(this, Button6.class);
            startActivity(i);

            // Button6 starts before the interstitial is asked for. With no loaded ad, only the
            // navigation happens.
            showInterstitial();
        }
    }

    /**
     * Same shape as button6, but the Unity placement follows the navigation instead of the
     * AppLovin interstitial.
     */
    public void button7(View view)
    {
        if ( view.getId() == R.id.button7 )
        {
            Log.d( "TAG", "The interstitial ad wasn't ready yet." );
            Intent i = new Intent(this, Button7.class);
            startActivity(i);
            // This uses the Unity ad, not the AppLovin one. The check covers only SDK
            // initialization, not whether interPlacement has loaded.
            if ( UnityAds.isInitialized() )
            {
                UnityAds.show(this, interPlacement);
            }
        }
    }

    /**
     * Used by button6. When no ad is ready it does nothing, and only the loads in the listener
     * methods can make one ready.
     */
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
        // super.onBackPressed runs first and starts finishing the screen, so the ad show is asked
        // for only after that.
        super.onBackPressed();
        // Back here shows the Unity ad. The AppLovin interstitial is never shown on back from this
        // screen.
        if ( UnityAds.isInitialized() )
        {
            UnityAds.show(this, interPlacement);
        }
    }

}
