/*
 * Runs three checks over the app's screens: the retry timing after failed interstitial loads, fed
 * by calling onAdLoadFailed directly because the stub's loads never fail; that button handlers
 * leave a view with a foreign id alone; and that each generated R field names a resource of
 * matching type and name. Clock steps, load counts and display checks come from JobsTest.
 */
package com.EvvoDor.MadAppps;

import static com.EvvoDor.MadAppps.JobsTest.ALL_SCREENS;
import static com.EvvoDor.MadAppps.JobsTest.assertShows;
import static com.EvvoDor.MadAppps.JobsTest.idle;
import static com.EvvoDor.MadAppps.JobsTest.loads;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.applovin.mediation.MaxAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void retryWaitsTwoToTheFailuresCappedAt64SecondsAndALoadResetsIt() {
        for (Class<? extends Activity> screen : ALL_SCREENS) {
            MaxAdListener activity = (MaxAdListener) Robolectric.buildActivity(screen).setup().get();
            ShadowLog.clear();
            for (int failure = 1; failure <= 7; failure++) {
                // All seven failures arrive at the same instant, so every retry delay counts from
                // time zero; the seventh would be 2^7 = 128 seconds but is capped at 64.
                activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            }
            // Seven failures in a row retry after 2, 4, 8, 16, 32, 64 and 64 seconds.
            long[] seconds = {2, 4, 8, 16, 32, 64};
            // Loads done by each due time: the sixth and seventh retries both fall at 64 seconds,
            // hence 5 then 7.
            int[] retried = {1, 2, 3, 4, 5, 7};
            long now = 0;
            for (int i = 0; i < seconds.length; i++) {
                // Moves the clock to one millisecond before the due time, where only the earlier
                // count may show: for i = 1, now is 2000 and idle(1999) reaches 3999 ms with one
                // load; idle(1) then reaches 4000 ms and the second.
                idle(seconds[i] * 1000 - 1 - now);
                assertEquals(screen.getSimpleName(), i == 0 ? 0 : retried[i - 1], loads());
                idle(1);
                now = seconds[i] * 1000;
                assertEquals(screen.getSimpleName(), retried[i], loads());
            }
            // The retried loads succeeded, so the next failure waits 2 seconds again.
            activity.onAdLoadFailed("YOUR_AD_UNIT_ID", null);
            idle(1999);
            assertEquals(7, loads());
            idle(1);
            assertEquals(8, loads());
        }
    }

    @Test
    public void buttonHandlersIgnoreAViewOfAnotherId() throws Exception {
        Map<Class<? extends Activity>, String[]> handlers = Map.of(
                MainActivity.class, new String[] {"button2", "button3", "button4"},
                Button1.class, new String[] {"button6", "button7"},
                Button2.class, new String[] {"button9", "button10"},
                Button3.class, new String[] {"button12", "button13"},
                Button4.class, new String[] {"button15", "button16"});
        for (Map.Entry<Class<? extends Activity>, String[]> screen : handlers.entrySet()) {
            Activity activity = Robolectric.buildActivity(screen.getKey()).setup().get();
            View other = new View(activity);
            // button1 is none of the ids these handlers act on, so each call must do nothing.
            other.setId(R.id.button1);
            for (String handler : screen.getValue()) {
                ShadowLog.clear();
                // Handlers are found by name, so each must stay public with a single View
                // parameter, or getMethod throws NoSuchMethodException and the test fails.
                screen.getKey().getMethod(handler, View.class).invoke(activity, other);
                assertNull(shadowOf(activity).getNextStartedActivity());
                assertShows(null, false);
            }
        }
    }

    @Test
    public void rIdsResolveToResourcesOfTheSameTypeAndName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        List<String> unused = List.of("imageView", "textView", "textView1");
        for (Class<?> type : new Class<?>[] {R.id.class, R.layout.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                if (unused.contains(field.getName())) {
                    continue;
                }
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // aapt writes a dot in a resource name as an underscore in the field, so a style
                // named A.B becomes field A_B; the replace undoes that.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }
}
