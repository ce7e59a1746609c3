/*
 * Deletes every stored notification entry up front, then plays a clean animation for four or five
 * seconds, picked at random. It then records a timestamp and moves to CompleteActivity. initViews
 * does the deletion synchronously, resets cleanFinished and starts the countdown, whose onFinish
 * sets cleanFinished and calls finishClean. Until then, both the system back press and the toolbar
 * back show a progress dialog instead of leaving.
 */
package com.lanravik.gjql.ui.activity;

import android.os.CountDownTimer;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.NotificationUIModel;

import java.util.List;
import java.util.Random;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.notification.cache.NotificationStore;
import app.util.PrefsUtils;

public class NotificationAnimationActivity extends BaseActivity {

    @BindView(R.id.app_notification_clean_animation)
    public LottieAnimationView cleanAnimation;

    public CountDownTimer countDownTimer;
    public boolean cleanFinished = false;
    public NotificationStore notificationLoader;

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.notification));
        notificationLoader = new NotificationStore(this);
        clearNotifications();
        cleanFinished = false;

        // nextInt(2) gives 0 or 1, so duration is 4 or 5 seconds; for example 1 gives a 5000 ms
        // timer ticking every 1000 ms.
        int duration = new Random().nextInt(2) + 4;
        countDownTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Set before finishClean so that back presses from this point on take the normal
                // path.
                cleanFinished = true;
                cleanAnimation.clearAnimation();
                finishClean();
            }
        };
        countDownTimer.start();
    }


    public final void finishClean() {
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        CompleteActivity.startWithType(this, StringCrypto.decrypt(""));
        finish();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification_animation;
    }

    @Override
    public void onBackPressed() {
        if (!cleanFinished) {
            showProgressDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps onFinish from starting CompleteActivity after this screen is
        // destroyed.
        dismissDialog();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackClicked() {
        if (!cleanFinished) {
            showProgressDialog();
        } else {
            super.onBackClicked();
        }
    }


    public final void clearNotifications() {
        try {
            // Runs on the main thread inside initViews, and any exception is printed while the
            // animation still proceeds. Entries are removed by package name, one call per loaded
            // model.
            List<NotificationUIModel> notifications = notificationLoader.loadAll();
            if (notifications != null && notifications.size() > 0) {
                for (NotificationUIModel notification : notifications) {
                    notificationLoader.deleteByKey(notification.getPkg());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
