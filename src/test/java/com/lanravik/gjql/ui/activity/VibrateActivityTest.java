/*
 * Runs the vibrate screen on a main looper whose clock the test moves by hand: the screen plays a
 * looping raw track, repeats pulses and counts a percentage shown in getPercent(). Pausing the
 * activity pauses the player and stops the count, resuming restarts both, and at 100 it starts
 * CompleteActivity and finishes.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class VibrateActivityTest {

    @Test
    public void playsAndCountsToHundredThenResult() {
        // With the choreographer paused, frame callbacks run only as the looper clock is advanced,
        // so idleFor drives any animation in step with the count.
        ShadowChoreographer.setPaused(true);
        // Registers the raw resource's URI with a 60000 ms duration and no preparation delay, so
        // ShadowMediaPlayer has media info for the source the activity sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lanravik.gjql/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VibrateActivity> controller = Robolectric.buildActivity(VibrateActivity.class).setup();
        VibrateActivity activity = controller.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // setup() ran through onResume, so the player is already started and looping.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertTrue(activity.player.isLooping());

        // The vibrator is asked for under its hidden name: there is none, so the pulses only reschedule
        looper.idleFor(Duration.ofMillis(1300));
        assertNull(activity.getVibrator());

        // Paused: music paused, the count stops
        controller.pause();
        // The text shown at pause is kept to compare after 5 idle seconds.
        String shown = activity.getPercent().getText().toString();
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.player).getState());
        // Unchanged text after 5 seconds shows the count runs only while the activity is resumed.
        assertEquals(shown, activity.getPercent().getText().toString());

        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        // 1.3 s before the pause plus these 21 s, 22.3 s of running time in all, is enough to
        // reach 100.
        looper.idleFor(Duration.ofSeconds(21));
        assertEquals("100", activity.getPercent().getText().toString());
        assertEquals(CompleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Reaching 100 both starts CompleteActivity and finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
