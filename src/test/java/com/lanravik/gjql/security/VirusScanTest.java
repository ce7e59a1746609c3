/*
 * Follows the virus flow from the main screen's card. VirusScanningActivity runs its scan until it
 * starts VirusKillingActivity, which lists the risks that the CleanPermissions flags leave
 * standing. The test clears the privacy row on its own, then deals with the rest, and goes through
 * FinishAnimationActivity to CompleteActivity. The scan ticks on a Timer thread, so that part
 * mixes real sleeps with looper idles; the later steps only advance the main looper's clock with
 * idleFor.
 */
package com.lanravik.gjql.security;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.VirusUiModel;
import com.lanravik.gjql.model.VirusUiModel.VirusType;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.FinishAnimationActivity;
import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.VirusKillingActivity;
import com.lanravik.gjql.ui.activity.VirusScanningActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.module.main.util.prefs.store.CleanPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class VirusScanTest {

    @Test
    public void scanListsTheFlaggedRisksAndClearingThemReachesTheResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the network risk was dealt with before; the privacy risk stands and the accessibility service is off
        CleanPermissions.clearSecondRisk(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_virus).performClick();
        VirusScanningActivity scan = Robolectric.buildActivity(VirusScanningActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent next = null;
        // the scan's Timer ticks on its own thread every 50-60 ms and posts to the main thread
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(scan).getNextStartedActivity();
        }
        // The progress bar must be full by the time the next screen is started.
        assertEquals(100, scan.virusProgress.getProgress());
        assertEquals(VirusKillingActivity.class.getName(), next.getComponent().getClassName());

        VirusKillingActivity kill = Robolectric.buildActivity(VirusKillingActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idle();
        // Types are read in adapter order, so the order of the two rows is checked as well.
        assertEquals(asList(VirusType.PRIVACY, VirusType.SECURITY), types(kill));
        assertEquals(kill.getString(R.string.virus_remain, "1"), kill.virusNumber.getText().toString());

        // the privacy row (below the header) is dealt with on its own
        kill.virusResultList.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(CleanPermissions.hasFirstRisk(app));
        assertEquals(asList(VirusType.SECURITY), types(kill));
        assertEquals(kill.getString(R.string.virus_remain, "0"), kill.virusNumber.getText().toString());

        kill.findViewById(R.id.virus_deal_all).performClick();
        // 4 s of virtual time lets "deal all" start the finish screen. That screen then gets 10 s
        // before it must have opened the result.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent finish = shadowOf(kill).getNextStartedActivity();
        assertEquals(FinishAnimationActivity.class.getName(), finish.getComponent().getClassName());
        FinishAnimationActivity animation = Robolectric.buildActivity(FinishAnimationActivity.class, finish).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(CompleteActivity.class.getName(), shadowOf(animation).getNextStartedActivity().getComponent().getClassName());
    }

    private static List<Integer> types(VirusKillingActivity kill) {
        List<Integer> types = new ArrayList<>();
        for (VirusUiModel virus : kill.adapter.virusList) {
            types.add(virus.getVirusType());
        }
        return types;
    }
}
