/*
 * Shows the cleaning animation screen for four or five seconds, picked at random. When the timer
 * ends it stores a timestamp, opens FinishAnimationActivity, posts a clean event and closes. The
 * animationFinished flag, set only when the timer ends, decides whether back presses show the
 * progress dialog or use the default behaviour.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.ToolUIModel;

import java.util.Random;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;

import org.greenrobot.eventbus.EventBus;

public class RubbishAnimationActivity extends BaseActivity{
    @BindView(R.id.clean_animation)
    public LottieAnimationView cleanAnimation;
    public boolean animationFinished = false;
    public CountDownTimer countDownTimer;

    public static void open(Context context) {
        Intent intent = new Intent(context, RubbishAnimationActivity.class);
        // NEW_TASK allows a non-Activity Context to start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.cache_cleaning));
        initAnimation();
        animationFinished = false;
        // nextInt(2) yields 0 or 1, so the wait is 4 or 5 seconds; multiplied by 1000 it becomes
        // the timer length in milliseconds.
        int randomSeconds = new Random(). nextInt(2) + 4;

        // The 1000 ms tick interval has no effect because onTick is empty; only onFinish acts.
        countDownTimer = new CountDownTimer(randomSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                animationFinished = true;
                cleanAnimation.clearAnimation();
                navigateToFinish();
            }
        }.start();


    }

    /**
     * Stores the current time under a decrypted key, opens the finish screen with a decrypted tag,
     * posts event 9002 carrying the CLEAN click type and 0, and finishes this screen.
     */
    public final void navigateToFinish() {
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""),System.currentTimeMillis());
        FinishAnimationActivity.start(RubbishAnimationActivity.this,StringCrypto.decrypt(""));
        EventBus.getDefault().post(new PairEvent<>(9002,new androidx.core.util.Pair<>(ToolUIModel.ClickType.CLEAN,0)));
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_rubbish_animation;
    }

    @Override
    public void onBackPressed() {
        if(!animationFinished){
            showProgressDialog();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (countDownTimer != null) {
            // Cancelling keeps onFinish from navigating after the screen is gone.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initAnimation() {
    }

    @Override
    public void onBackClicked() {
        if(!animationFinished){
            showProgressDialog();
        }else{
            super.onBackClicked();
        }
    }

}
