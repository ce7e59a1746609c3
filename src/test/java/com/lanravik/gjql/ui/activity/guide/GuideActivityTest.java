/*
 * Covers the guide screens. In the first test MainActivity hears a PairEvent with index 1051 on
 * EventBus and, while the guide is due, starts GuideFirstActivity for request code 3100; closing
 * the guide returns RESULT_OK and makes FeatureHelper.isGuideShown true, after which MainActivity
 * starts RubbishActivity and a later event opens nothing. The second test checks that
 * GuideSecondActivity closes the same way.
 */
package com.lanravik.gjql.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.core.util.Pair;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.RubbishActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.feature.pair.PairEvent;
import app.util.FeatureHelper;

@RunWith(AppTestRunner.class)
public class GuideActivityTest {

    @Test
    public void firstGuideOnEventThenJunkScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // First run stores true under the shared hidden key (""), which is also the guide flag; the me tab
        // stamps its visit time under it, so the guide is due again
        main.mTabLayout.getTabAt(2).select();
        // Clears the intents recorded so far, so the next read returns what the event starts, not
        // what setup or the tab change started.
        shadowOf(main).clearNextStartedActivities();
        // What WXScanActivity posts when the user backs out of it
        EventBus.getDefault().post(new PairEvent<>(1051, new Pair<>(1, 1)));
        // The guide is started for a result, so it is read with getNextStartedActivityForResult
        // along with its request code.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GuideFirstActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3100, started.requestCode);

        GuideFirstActivity guide = Robolectric.buildActivity(GuideFirstActivity.class, started.intent).setup().get();
        guide.findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        // Closing records the guide as shown; the last event below checks that MainActivity
        // honours it.
        assertTrue(FeatureHelper.isGuideShown(guide));

        // Handing RESULT_OK back under the guide's intent is what makes MainActivity go on to
        // RubbishActivity.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(RubbishActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Shown once: the next event opens no guide
        shadowOf(main).clearNextStartedActivities();
        EventBus.getDefault().post(new PairEvent<>(1051, new Pair<>(1, 1)));
        // Null means no activity at all is started, not only no guide.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void secondGuideClosesWithResult() {
        // GuideSecondActivity is built without an intent and needs no looper drain to finish after
        // the close tap.
        GuideSecondActivity guide = Robolectric.buildActivity(GuideSecondActivity.class).setup().get();
        guide.findViewById(R.id.iv_close).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertTrue(FeatureHelper.isGuideShown(guide));
    }
}
