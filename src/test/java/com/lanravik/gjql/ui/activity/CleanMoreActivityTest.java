/*
 * Checks the clean-more hub end to end: a plain host activity calls
 * CleanMoreActivity.Companion.start, and the hub is built from the intent that call recorded, then
 * read through its adapter, title and row buttons. Entries still to do sit ahead of done ones, and
 * the title shows a score taken from the done count. A row's action either starts its own screen
 * or, for the notification entry, stamps a cool-down that the hub shows once it passes through
 * pause and resume.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel.SecurityEntryItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The tall h1200dp screen lets the RecyclerView lay out every row, so
 * findViewHolderForAdapterPosition returns a holder for positions up to 4 rather than null.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CleanMoreActivityTest {

    @Test
    public void entriesScoreAndRouting() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the intent start() asks for instead of launching it, so the next
        // line builds the hub from that intent.
        CleanMoreActivity.Companion.start(host);
        ActivityController<CleanMoreActivity> controller =
                Robolectric.buildActivity(CleanMoreActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        CleanMoreActivity activity = controller.get();

        // No cool-down stamp, no kill permission: virus, notification, TikTok, CPU to do first; 4 done entries x 20
        assertEquals(SecurityEntryItemType.NOTIFI_CLEAN, activity.getAdapter().getItem(1).getSecurityEntryItemType());
        // With four entries to do they fill positions 0 to 3, so position 3 is the last to-do row
        // and position 4 the first done one.
        assertEquals(SecurityEntryItemType.CPU_COOL, activity.getAdapter().getItem(3).getSecurityEntryItemType());
        assertTrue(activity.getAdapter().getItem(3).getNeedTodo());
        assertFalse(activity.getAdapter().getItem(4).getNeedTodo());
        assertEquals("80", activity.getTxtTitle().getText().toString());

        clickEntry(activity, 3);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CPUCoolActivity.class.getName(), next.getComponent().getClassName());

        // The notification entry stamps its cool-down: back on the hub it is done and the score rises
        clickEntry(activity, 1);
        // The hub picks up the new stamp on resume; cycling pause and resume stands in for coming
        // back to it.
        controller.pause().resume();
        // Three entries are now to do (positions 0 to 2), so the notification entry, now done,
        // sits at position 3.
        assertEquals(SecurityEntryItemType.NOTIFI_CLEAN, activity.getAdapter().getItem(3).getSecurityEntryItemType());
        assertFalse(activity.getAdapter().getItem(3).getNeedTodo());
        // Five done entries at 20 each: 5 × 20 = 100.
        assertEquals("100", activity.getTxtTitle().getText().toString());
    }

    /**
     * Taps the txt_action view inside the row; the holder is null for a row that is not laid out,
     * which the tall-screen qualifier prevents here.
     */
    private static void clickEntry(CleanMoreActivity activity, int position) {
        activity.getRecyclerView().findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txt_action).performClick();
    }
}
