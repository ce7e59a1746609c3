/*
 * Plays a cleaning animation screen. It kills background apps once, waits four or five seconds on
 * a CountDownTimer, then stores a timestamp preference, opens FinishAnimationActivity and closes
 * itself. The animationDone flag is set only when the timer finishes, and it decides whether a
 * back press leaves the screen or only shows a progress dialog.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import java.util.Random;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.PrefsUtils;
import app.util.ProcessUtils;

public class BatteryAnimationActivity extends BaseActivity {

    @BindView(R.id.cleanarmor_animation)
    public LottieAnimationView cleanAnimation;
    public CountDownTimer countDownTimer;
    public boolean animationDone = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryAnimationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Calling finish after starting the next screen keeps this one off the back stack.
     */
    public final void jumpToFinish() {
        PrefsUtils.putPreference(BatteryAnimationActivity.this, StringCrypto.decrypt(""), System.currentTimeMillis());
        FinishAnimationActivity.start(BatteryAnimationActivity.this, StringCrypto.decrypt(""));
        finish();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.batterySaver));

        cleanMemory();

        animationDone = false;
        Random rand = new Random();
        // nextInt(2) yields 0 or 1, so the timer runs for 4000 or 5000 ms. Its one-second ticks do
        // nothing.
        int delayTime = rand.nextInt(2) + 4;// 4 or 5 s
        countDownTimer = new CountDownTimer(delayTime * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                animationDone = true;
                cleanAnimation.clearAnimation();

                jumpToFinish();
            }

        };
        countDownTimer.start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_battery_animation;
    }

    @Override
    public void onBackPressed() {
        if (!animationDone) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cancelling the timer here stops onFinish from starting FinishAnimationActivity after this
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        dismissDialog();

        if (cleanAnimation != null)
            cleanAnimation.clearAnimation();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackClicked() {
        if (!animationDone) {
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }

    /**
     * Any exception from killing processes is printed and swallowed, so the animation and timer
     * still start.
     */
    public final void cleanMemory() {
        try {
            ProcessUtils.killBackgroundApps(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
