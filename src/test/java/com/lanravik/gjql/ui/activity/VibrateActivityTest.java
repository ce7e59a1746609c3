package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;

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
    public void vibratesAndPlaysUntilHundredThenResult() {
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.lanravik.gjql/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<VibrateActivity> controller = Robolectric.buildActivity(VibrateActivity.class).setup();
        VibrateActivity activity = controller.get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        assertTrue(activity.player.isLooping());

        looper.idleFor(Duration.ofMillis(1300));
        Vibrator vibrator = activity.getVibrator();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());

        // Paused: music paused, no further pulses, the count stops
        controller.pause();
        String shown = activity.getPercent().getText().toString();
        looper.idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.player).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(shown, activity.getPercent().getText().toString());

        controller.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.player).getState());
        looper.idleFor(Duration.ofSeconds(21));
        assertEquals("100", activity.getPercent().getText().toString());
        assertEquals(CompleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
