/*
 * Deletes the three scanned categories as soon as the views are set up, then plays a clean
 * animation for a random 4 or 5 seconds before opening the finish screen. animationDone blocks
 * leaving: until the timer ends, back opens a progress dialog. onDestroy dismisses the dialog,
 * resets the scanner and stops the animation and the timer.
 */
package com.lanravik.gjql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import java.util.Random;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.cleaner.TikTokCacheScanner;

public class TikTokAnimationActivity extends BaseActivity {
    @BindView(R.id.clean_animation)
    public LottieAnimationView cleanAnimation;
    /**
     * False for the whole countdown and set true only in onFinish.
     */
    public boolean animationDone = false;
    public CountDownTimer timer;

    public final void openFinishScreen() {
        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));
        this.finish();
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.tab_title_tiktok));
        deleteScannedFiles();
        animationDone = false;
        int max = 5;
        int min = 4;
        Random rand = new Random();

        // nextInt(2) gives 0 or 1, so animatedTime is 4 or 5 seconds; the timer ticks each second
        // with an empty onTick.
        int animatedTime = rand.nextInt(max - min + 1) + min;
        timer = new CountDownTimer(animatedTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Marks completion before opening the finish screen, which also ends this
                // activity.
                animationDone = true;
                cleanAnimation.clearAnimation();
                openFinishScreen();
            }
        };
        timer.start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_animation;
    }


    @Override
    public void onBackPressed() {
        if (!animationDone) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        TikTokCacheScanner.reset();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        // Cancelling the timer stops onFinish from opening the finish screen after this activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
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
     * Sends three delete requests for categories 3001 to 3003 with empty callbacks; their results
     * are not used, and the timer starts without waiting for them.
     */
    public final void deleteScannedFiles() {
        TikTokCacheScanner.deleteByType(3001, new TikTokCacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {
            }
        });
        TikTokCacheScanner.deleteByType(3002, new TikTokCacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {
            }
        });
        TikTokCacheScanner.deleteByType(3003, new TikTokCacheScanner.SizeCallback() {
            @Override
            public void onSizes(long... sizes) {
            }
        });
    }
}
