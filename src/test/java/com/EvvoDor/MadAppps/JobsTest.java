/*
 * Drives the app under Robolectric and checks, screen by screen, which ads load, which screen each
 * button opens, which interstitial shows on a click or on back, how the MAX interstitial retries,
 * and what closing a screen releases. The checks read behavior from ShadowLog, where the ad
 * classes leave one message per call under tags such as UnityAds and MaxInterstitialAd. The
 * helpers logs, loads and assertShows read those messages, so each step clears the log before the
 * action it checks. launch and open start activities from the launcher intent or from the intent a
 * click produced, so each test walks the app from MainActivity.
 */
package com.EvvoDor.MadAppps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test a job of ../shared/JOBS.md, each run from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The order matters: hub h, button b opens SCREENS.get(4 + 3h + b). For example, h = 1 and b =
     * 2 give index 9, which is Button10.
     */
    static final List<Class<? extends Activity>> SCREENS = Arrays.asList(Button1.class, Button2.class,
            Button3.class, Button4.class, Button5.class, Button6.class, Button7.class, Button8.class,
            Button9.class, Button10.class, Button11.class, Button12.class, Button13.class,
            Button14.class, Button15.class, Button16.class);
    /**
     * A copy of SCREENS with MainActivity added, for tests that must also cover the launcher
     * screen.
     */
    static final List<Class<? extends Activity>> ALL_SCREENS = new ArrayList<>(SCREENS);
    static {
        ALL_SCREENS.add(MainActivity.class);
    }
    /**
     * LAUNCHER_BUTTONS[h] on MainActivity opens hub h, which is Button1 through Button4.
     */
    static final int[] LAUNCHER_BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
    /**
     * HUB_PLACEMENTS[h] is the Unity placement that hub h shows on its first and third buttons;
     * for example, hub 2 (Button3) shows video1.
     */
    static final String[] HUB_PLACEMENTS = {"video", "video2", "video1", "video2"};
    static final int[][] HUB_BUTTONS = {{R.id.button5, R.id.button6, R.id.button7},
            {R.id.button8, R.id.button9, R.id.button10}, {R.id.button11, R.id.button12, R.id.button13},
            {R.id.button14, R.id.button15, R.id.button16}};
    /**
     * Every MAX view id used across the layouts; the close test allows any of them to be absent
     * from a screen.
     */
    static final int[] MAX_AD_VIEWS = {R.id.applovinBannerAd, R.id.applovinBannerAdtwo,
            R.id.max_mrec_AdView, R.id.max_mrec_ADView, R.id.max_mrec_adView};

    /** Opens the manifest's launcher activity as Android's launcher would. */
    static MainActivity launch() {
        // Resolves the launcher activity from the manifest, and the cast then fails the test
        // unless that activity is MainActivity.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return (MainActivity) open(launcher).get();
    }

    /** Opens the screen an intent names, as Android would. */
    static ActivityController<? extends Activity> open(Intent intent) {
        try {
            // setup runs create, start and resume, so the screen's onCreate ad loads have already
            // run when this returns. A class missing from the intent becomes an AssertionError.
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks a view of the screen and gives the screen it started. */
    static Intent click(Activity screen, int id) {
        // Clearing first means the log afterwards holds only what this click caused.
        ShadowLog.clear();
        screen.findViewById(id).performClick();
        // Returns null if the click started nothing, and assertOpens then throws.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertOpens(Class<?> expected, Intent started) {
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    /** The messages of the stand-in's Log.i lines with this tag. */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void assertShows(String unityPlacement, boolean max) {
        // A null placement requires no UnityAds line at all; otherwise the only line must be show
        // followed by the placement. max says whether any showAd call is required.
        assertEquals(unityPlacement == null ? List.of() : List.of("show " + unityPlacement), logs("UnityAds"));
        assertEquals(max, logs("MaxInterstitialAd").stream().anyMatch(m -> m.startsWith("showAd")));
    }

    static void assertAdsLoaded(Activity screen, int... maxIds) {
        for (int id : maxIds) {
            MaxAdView ad = screen.findViewById(id);
            // The test takes a background of PLACEHOLDER_COLOR on a MAX view as the sign that
            // loadAd ran on it.
            assertEquals(MaxAdView.PLACEHOLDER_COLOR, ((ColorDrawable) ad.getBackground()).getColor());
        }
        ViewGroup bannerAd = screen.findViewById(R.id.banner_ad);
        // Exactly one child means LoadBannerAd attached the banner once.
        assertEquals(1, bannerAd.getChildCount());
        assertTrue(bannerAd.getChildAt(0) instanceof BannerView);
        assertEquals(BannerView.PLACEHOLDER_COLOR,
                ((ColorDrawable) bannerAd.getChildAt(0).getBackground()).getColor());
    }

    static int loads() {
        // Counts interstitial loadAd calls since the last log clear.
        return (int) logs("MaxInterstitialAd").stream().filter(m -> m.startsWith("loadAd")).count();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs whatever comes due, which is how
        // retryHandler's delayed loads fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startLoadsEveryAd() {
        MainActivity main = launch();
        // The launcher has two MAX views, one interstitial load and Unity initialize followed by
        // load of video.
        assertAdsLoaded(main, R.id.applovinBannerAd, R.id.max_mrec_ADView);
        assertEquals(List.of("loadAd", "startAutoRefresh", "loadAd", "startAutoRefresh"), logs("MaxAdView"));
        assertEquals(List.of("load banner"), logs("BannerView"));
        assertEquals(1, loads());
        assertEquals(List.of("initialize YOUR_UNITY_GAME_ID", "load video"), logs("UnityAds"));
        assertTrue(UnityAds.isInitialized());
    }

    @Test
    public void launcherButtonsOpenHubsWithTheirAds() {
        MainActivity main = launch();
        assertOpens(Button1.class, click(main, R.id.button1));
        // On the launcher, button2 shows the MAX interstitial, while the other three buttons show
        // the Unity placement video.
        assertShows("video", false);
        assertOpens(Button2.class, click(main, R.id.button2));
        assertShows(null, true);
        assertOpens(Button3.class, click(main, R.id.button3));
        assertShows("video", false);
        assertOpens(Button4.class, click(main, R.id.button4));
        assertShows("video", false);
    }

    @Test
    public void hubButtonsOpenLeavesWithTheirAds() {
        MainActivity main = launch();
        for (int h = 0; h < 4; h++) {
            Activity hub = open(click(main, LAUNCHER_BUTTONS[h])).get();
            assertAdsLoaded(hub, R.id.applovinBannerAd, R.id.applovinBannerAdtwo, R.id.max_mrec_ADView);
            for (int b = 0; b < 3; b++) {
                assertOpens(SCREENS.get(4 + 3 * h + b), click(hub, HUB_BUTTONS[h][b]));
                // The middle button of each hub shows the MAX interstitial, and the others show
                // the hub's placement; for hub 0, button5 and button7 show video and button6 shows
                // MAX.
                assertShows(b == 1 ? null : HUB_PLACEMENTS[h], b == 1);
            }
        }
    }

    @Test
    public void leavesLoadTheirAds() {
        MainActivity main = launch();
        for (int h = 0; h < 4; h++) {
            Activity hub = open(click(main, LAUNCHER_BUTTONS[h])).get();
            for (int b = 0; b < 3; b++) {
                Intent started = click(hub, HUB_BUTTONS[h][b]);
                // Runs anything the click already made due before the log is cleared, so the
                // counts below belong to the leaf alone.
                idle(0);
                ShadowLog.clear();
                Activity leaf = open(started).get();
                assertSame(SCREENS.get(4 + 3 * h + b), leaf.getClass());
                assertAdsLoaded(leaf, R.id.applovinBannerAd, R.id.max_mrec_AdView, R.id.max_mrec_ADView,
                        R.id.max_mrec_adView);
                assertEquals(1, loads());
                // The two UnityAds lines are initialize and load.
                assertEquals(2, logs("UnityAds").size());
            }
        }
    }

    @Test
    public void backClosesThenShowsTheScreensInterstitial() {
        // Back on these screens must show Unity; on every other screen in SCREENS it must show the
        // MAX interstitial.
        List<String> unityOnBack = List.of("Button1", "Button2", "Button6", "Button9", "Button15");
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The second UnityAds line reads load followed by the placement, so "load video"
            // yields "video".
            String placement = logs("UnityAds").get(1).substring("load ".length());
            ShadowLog.clear();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            boolean unity = unityOnBack.contains(screen.getSimpleName());
            assertShows(unity ? placement : null, !unity);
            ShadowLog.clear();
        }
        // Only create runs here, and back must then finish the screen without any show.
        Activity notReady = Robolectric.buildActivity(Button5.class).create().get();
        ShadowLog.clear();
        notReady.onBackPressed();
        assertTrue(notReady.isFinishing());
        assertShows(null, false);
    }

    @Test
    public void interstitialReloadsOnEveryScreen() {
        for (Class<? extends Activity> screen : ALL_SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            MaxAdListener listener = (MaxAdListener) activity;
            ShadowLog.clear();
            // The null error is never read. The first failure makes retryAttempt 1, so the delay
            // is 2^1 s = 2000 ms: no load after 1999 ms, and one after 1 ms more.
            listener.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            idle(1999);
            assertEquals(0, loads());
            idle(1);
            assertEquals(1, loads());
            // The null ad is never read; onAdHidden and onAdDisplayFailed each add one load at
            // once.
            listener.onAdHidden(null);
            assertEquals(2, loads());
            listener.onAdDisplayFailed(null, null);
            assertEquals(3, loads());
        }
    }

    @Test
    public void closingAScreenReleasesItsAdsAndWaitingRetry() {
        // The launcher's banner is kept to check that closing every other screen leaves it in
        // place.
        ViewGroup launcherBannerAd = Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.banner_ad);
        View launcherBanner = launcherBannerAd.getChildAt(0);
        for (Class<? extends Activity> screen : ALL_SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            ViewGroup bannerAd = controller.get().findViewById(R.id.banner_ad);
            View banner = bannerAd.getChildAt(0);
            ((MaxAdListener) controller.get()).onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            ShadowLog.clear();
            // The failure above left a 2000 ms retry waiting; after destroy, idling 64000 ms, the
            // longest delay, must run no loadAd.
            controller.pause().stop().destroy();
            idle(64000);
            assertEquals(screen.getSimpleName(), 0, loads());
            assertEquals(1, logs("MaxInterstitialAd").stream().filter(m -> m.startsWith("destroy")).count());
            for (int id : MAX_AD_VIEWS) {
                MaxAdView ad = controller.get().findViewById(id);
                // A destroyed MAX view must have no background left; an id the screen lacks gives
                // null.
                assertTrue(ad == null || ad.getBackground() == null);
            }
            assertTrue(logs("BannerView").get(0).startsWith("destroy"));
            // The screen's own banner must be detached and its container left empty.
            assertNull(banner.getParent());
            assertEquals(0, bannerAd.getChildCount());
            assertSame(launcherBanner, launcherBannerAd.getChildAt(0));
        }
    }
}
