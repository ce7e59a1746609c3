/*
 * Shows the cleaning animation. It asks CacheScanner to clean categories 3001, 3002 and 3003 and
 * waits 4 or 5 seconds on a countdown. It then opens FinishAnimationActivity, posts PairEvent 9002
 * with the KS click type and finishes. animationDone turns true only when the countdown ends, and
 * it decides whether either back path may leave. onDestroy cancels the timer, so a screen closed
 * early never reaches the finish path.
 */
package com.lanravik.gjql.ui.activity;

import android.os.CountDownTimer;

import androidx.core.util.Pair;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.ToolUIModel;

import java.util.Random;

import app.cleaner.core.base.BaseActivity;
import app.cleaner.CacheScanner;
import app.core.StringCrypto;
import app.feature.pair.PairEvent;

import org.greenrobot.eventbus.EventBus;

public class KsAnimationActivity extends BaseActivity
{
    @BindView(R.id.ks_clean_animation)
    public LottieAnimationView cleanAnimation;

    public CountDownTimer countDownTimer;
    public boolean animationDone = false;

    public final void finishAndReport()
    {

        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));

        EventBus.getDefault().post(new PairEvent<>(9002, new Pair<>(ToolUIModel.ClickType.KS, 0)));
        finish();
    }

    @Override
    public void initViews()
    {
        showIcon();
        setTitleText(getString(R.string.ks_clean_title));

        registerCallbacks();

        animationDone = false;
        // nextInt(2) yields 0 or 1, so the countdown lasts 4000 or 5000 ms, ticking each second
        // with nothing done per tick.
        int duration = 4 + new Random().nextInt(2);
        countDownTimer = new CountDownTimer(duration * 1000, 1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
            }

            @Override
            public void onFinish()
            {
                animationDone = true;
                cleanAnimation.clearAnimation();
                finishAndReport();
            }
        };

        countDownTimer.start();
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.activity_ks_animation;
    }

    /**
     * Until the countdown ends, back shows a progress dialog instead of closing.
     */
    @Override
    public void onBackPressed()
    {
        if (!animationDone)
        {
            showProgressDialog();
        } else
        {
            super.onBackPressed();
        }
    }

    /**
     * Resets the scanner and stops the animation and timer; the null checks cover a destroy that
     * happens before these fields were set.
     */
    @Override
    public void onDestroy()
    {
        dismissDialog();

        CacheScanner.reset();
        if (cleanAnimation != null)
        {
            cleanAnimation.clearAnimation();
        }
        if (countDownTimer != null)
        {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onBackClicked()
    {
        if (!animationDone)
        {
            showProgressDialog();
        } else
        {
            super.onBackClicked();
        }
    }

    /**
     * Each callback is empty, so the moment cleaning finishes does not affect the screen; only the
     * countdown ends it.
     */
    public final void registerCallbacks()
    {
        CacheScanner.cleanCategory(3001, new CacheScanner.SizeCallback()
        {
            @Override
            public void onResult(final long... results)
            {
            }
        });

        CacheScanner.cleanCategory(3002, new CacheScanner.SizeCallback()
        {
            @Override
            public void onResult(final long... results)
            {
            }
        });

        CacheScanner.cleanCategory(3003, new CacheScanner.SizeCallback()
        {
            @Override
            public void onResult(final long... results)
            {
            }
        });
    }
}
