package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.core.StringCrypto;
import app.feature.volume.VolumeMonitor;
import app.module.main.util.prefs.store.CleanPermissions;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VolumeActivityTest {

    @Test
    public void boostAskThenToggleAndFollow() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max / 3, 0);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        VolumeActivity activity = Robolectric.buildActivity(VolumeActivity.class).setup().get();
        assertEquals(33, activity.volumeProgress.currentProgress);

        // Without notification-policy access the max button asks for it
        clickMax(activity);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        assertEquals(max / 3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Granted on return: every stream goes to 100 %
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));
        assertTrue(CleanPermissions.isVolumeBoosted(activity));
        assertEquals(activity.getString(R.string.volume_increase_disable), activity.volumeIncreaseText.getText().toString());

        // Pressed again: back to 60 %
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickMax(activity);
        assertEquals((int) Math.ceil(max * 0.6), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(CleanPermissions.isVolumeBoosted(activity));

        // A music-volume change broadcast updates the display
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        activity.sendBroadcast(new Intent(VolumeMonitor.volumeAction).putExtra(StringCrypto.decrypt(""), AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.volumeProgress.currentProgress);
        assertEquals(R.drawable.volume_silence, shadowOf(activity.volumeImage.getDrawable()).getCreatedFromResId());
    }

    private static void clickMax(VolumeActivity activity) {
        int last = activity.suggestAdapter.getItemCount() - 1;
        activity.volumeSuggestList.findViewHolderForAdapterPosition(last).itemView
                .findViewById(R.id.button_volume_max).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
