/*
 * Runs a timed vibration session: a looping music track, a 0–100 percent counter animated over 20
 * seconds, and a 1-second vibration repeated by a self-reposting Handler task. When the counter
 * ends, vibration and music stop and CompleteActivity is opened before this screen closes.
 * onCreate starts the music and the counter and fetches the Vibrator. onResume starts the
 * vibration loop, and onPause pauses the music and counter and removes the pending vibration task.
 * onDestroy ends the animator, releases the player and cancels vibration.
 */
package com.lanravik.gjql.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.StringCrypto;
import app.base.util.StatusBarHelper;
import com.lanravik.gjql.R;

public final class VibrateActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    private final Map<Integer, View> mViews = new LinkedHashMap<>();

    /**
     * These public fields are filled by ButterKnife.bind in onCreate through
     * VibrateActivity_ViewBinding, so they are null before that call.
     */
    @BindView(R.id.back_button)
    public View toolbarBack;
    @BindView(R.id.tv_percent)
    public TextView percent;
    @BindView(R.id.clean_loading)
    public LottieAnimationView cleanLoading;

    /**
     * Null until initVibrator runs and set back to null in onDestroy, so a vibrateOnce that still
     * fires afterwards vibrates nothing.
     */
    public Vibrator vibrator;
    public MediaPlayer player;
    /**
     * Set only in onPause, so onResume restarts the player after a real pause but not on the first
     * resume, when startMusic has already started it.
     */
    public boolean paused;
    public ValueAnimator animator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared Runnable, so handler.removeCallbacks in onPause can find and cancel the
     * pending post by identity.
     */
    public final Runnable vibrateTask = () -> vibrateOnce(VibrateActivity.this);

    public final TextView getPercent() {
        return percent;
    }

    public final View getToolbarBack() {
        return toolbarBack;
    }

    public final void setToolbarBack(View toolbarBack) {
        this.toolbarBack = toolbarBack;
    }

    public final Vibrator getVibrator() {
        return vibrator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vibrate);
        // Binding must come before getToolbarBack, which otherwise returns null.
        ButterKnife.bind(this);

        getToolbarBack().setOnClickListener(this);
        startMusic();
        startCountdown();
        initVibrator();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.pause();
        }
        paused = true;
        if (animator != null) {
            animator.pause();
        }
        // Without this removal the self-reposting vibration loop would keep running while the
        // screen is hidden.
        handler.removeCallbacks(vibrateTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused) {
            if (player != null) {
                player.start();
            }
            paused = false;
        }
        if (animator == null || animator.isRunning()) {
            if (animator != null) animator.resume();
        }
        // The first vibration loop is started here rather than in onCreate; because onPause
        // removed any earlier post, each resume leaves exactly one loop pending.
        scheduleVibrate();
    }

    @Override
    public void onDestroy() {
        // end jumps to 100 and runs onAnimationEnd if the counter was running; that listener's
        // isFinishing check then decides whether CompleteActivity is launched.
        if (animator != null) animator.end();
        if (player != null) {
            player.release();
        }
        if (vibrator != null) vibrator.cancel();
        vibrator = null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        // The transparent status bar is applied before super.onStart, on every start.
        StatusBarHelper.setTransparentStatusBar(this);
        super.onStart();
    }

    public final void startMusic() {
        // MediaPlayer.create returns null if the resource cannot be prepared, which is why each
        // player use below is null-checked.
        player = MediaPlayer.create(this, R.raw.music);
        if (player != null) {
            player.setLooping(true);
        }
        if (player != null) {
            player.start();
        }
    }

    public final void startCountdown() {
        // With the default ease-in-out timing the counter is not linear, but it is symmetric, so
        // halfway through, at 10000 ms, the text shows 50.
        animator = ValueAnimator.ofInt(0, 100);
        animator.setDuration(20000);
        animator.addUpdateListener(animation -> updatePercent(VibrateActivity.this, animation));
        if (animator != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // stop vibration and music
                    if (vibrator != null) {
                        vibrator.cancel();
                    }
                    if (player != null) {
                        player.stop();
                    }
                    // If the user already left via back, finish has set isFinishing, so no
                    // completion screen is opened.
                    if (!isFinishing()) {
                        CompleteActivity.startWithTypeAndHint(VibrateActivity.this, StringCrypto.decrypt(""), true);
                        finish();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            });
        }
        if (animator != null) {
            animator.start();
        }
    }

    private static void updatePercent(VibrateActivity activity, ValueAnimator animator) {
        // The animated value is an Integer because the animator was built with ofInt.
        activity.getPercent().setText(String.valueOf(((Integer) animator.getAnimatedValue()).intValue()));
    }

    public final void scheduleVibrate() {
        // The delay counts from posting, and vibrate returns at once, so a new 1000 ms vibration
        // begins every 1200 ms.
        handler.postDelayed(vibrateTask, 1200); // 1s vibrate + 200ms interval
    }

    /**
     * Vibrates, then reposts itself through scheduleVibrate, forming the loop that only
     * removeCallbacks in onPause stops.
     */
    private static void vibrateOnce(VibrateActivity activity) {
        if (activity.vibrator != null) {
            activity.vibrator.vibrate(1000);
        }
        activity.scheduleVibrate();
    }

    public final void initVibrator() {
        if (vibrator == null) {
            // The service name is decoded at call time, and the result is cast to Vibrator.
            vibrator = (Vibrator) getSystemService(StringCrypto.decrypt(""));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so other ids are ignored.
        if (v.getId() == R.id.back_button) {
            finish();
        }
    }
}
