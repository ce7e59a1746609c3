/*
 * Shows a speed-up progress screen in one of two modes chosen by a string extra, spins four status
 * icons, and opens CompleteActivity after a random delay of 2500 to 4500 ms. When the extra equals
 * a decrypted constant it uses the wifi title and hides the double-channel row. Otherwise it uses
 * the speed-up title, shows that row and fills four status texts, and only this mode writes
 * preferences before leaving. Back presses show the progress dialog instead of closing.
 */
package com.lanravik.gjql.ui.activity;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import java.util.Random;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.PrefsUtils;

public class SpeedUpActivity extends BaseActivity {
    @BindView(R.id.wifi_speed_result_animation_view)
    public LottieAnimationView wifiSpeedResultAnimationView;
    @BindView(R.id.tv_wifi_speed_up_state)
    public TextView tvWifiSpeedUpState;

    @BindView(R.id.iv_clean_memory)
    public ImageView ivCleanMemory;

    @BindView(R.id.iv_wifi_signal_enhancement)
    public ImageView ivWifiSignalEnhancement;

    @BindView(R.id.iv_acceleration_channel)
    public ImageView ivAccelerationChannel;

    @BindView(R.id.tv_clean_memory)
    public TextView tvCleanMemory;

    @BindView(R.id.ll_clean_memory)
    public LinearLayout llCleanMemory;

    @BindView(R.id.tv_wifi_signal_enhancement)
    public TextView tvWifiSignalEnhancement;

    @BindView(R.id.ll_wifi_signal_enhancement)
    public LinearLayout llWifiSignalEnhancement;

    @BindView(R.id.tv_acceleration_channel)
    public TextView tvAccelerationChannel;

    @BindView(R.id.ll_acceleration_channel)
    public LinearLayout llAccelerationChannel;

    @BindView(R.id.iv_double_channel_booster)
    public ImageView ivDoubleChannelBooster;

    @BindView(R.id.tv_double_channel_booster)
    public TextView tvDoubleChannelBooster;

    @BindView(R.id.ll_double_channel_booster)
    public LinearLayout llDoubleChannelBooster;

    /**
     * Extra key under which callers pass the mode string read in initViews.
     */
    public static final String extraKey = StringCrypto.decrypt("");

    @Override
    public void initViews() {
        showIcon();
        String checkSpeedUpResult = getIntent().getStringExtra(extraKey);

        // A null or unmatched extra falls into the else branch, the speed-up mode.
        if (StringCrypto.decrypt("").equals(checkSpeedUpResult)) {
            setTitleText(getString(R.string.wifi_speed));
            wifiSpeedResultAnimationView.setAnimation(StringCrypto.decrypt(""));
            llDoubleChannelBooster.setVisibility(View.GONE);
        } else {
            setTitleText(getString(R.string.speed_up));
            wifiSpeedResultAnimationView.setAnimation(StringCrypto.decrypt(""));
            llDoubleChannelBooster.setVisibility(View.VISIBLE);
            tvCleanMemory.setText(StringCrypto.decrypt(""));
            tvWifiSignalEnhancement.setText(StringCrypto.decrypt(""));
            tvAccelerationChannel.setText(StringCrypto.decrypt(""));
            tvDoubleChannelBooster.setText(StringCrypto.decrypt(""));
        }

        // Three full turns about the view's centre every 1000 ms, repeated forever at constant
        // speed; one Animation instance is shared by all four icons.
        Animation anim = new RotateAnimation(0f, 1080f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.RESTART);
        anim.setInterpolator(new LinearInterpolator());
        ivCleanMemory.setAnimation(anim);
        ivWifiSignalEnhancement.setAnimation(anim);
        ivAccelerationChannel.setAnimation(anim);
        ivDoubleChannelBooster.setAnimation(anim);

        // The mode string is captured so goToComplete repeats the same choice after the delay.
        new Handler().postDelayed(() -> goToComplete(checkSpeedUpResult), randomDelay());
    }

    // 2500~4500 毫秒的随机延迟
    public final int randomDelay() {
        // nextInt(4500) gives 0 to 4499, the modulo 2001 folds that into 0 to 2000, and adding
        // 2500 gives 2500 to 4500; for example, 3100 % 2001 is 1099, which gives a delay of 3599
        // ms.
        return new Random().nextInt(4500) % (2000 + 1) + 2500;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_speed_up;
    }

    private void goToComplete(String checkSpeedUpResult) {
        String titleTag;
        // In the speed-up mode a timestamp is stored and another preference removed before
        // leaving; the wifi mode writes nothing.
        if (StringCrypto.decrypt("").equals(checkSpeedUpResult)) {
            titleTag = "";
        } else {
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
            PrefsUtils.removePreference(this, StringCrypto.decrypt(""));
            titleTag = "";
        }
        // Starts CompleteActivity with the tag decrypted from titleTag.
        CompleteActivity.startWithTypeAndFinish(this, StringCrypto.decrypt(titleTag));
    }

    @Override
    public void onBackPressed() {
        // Calls showProgressDialog rather than super, so back does not close the screen from here.
        showProgressDialog();
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog a back press may have shown before the activity goes.
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onBackClicked() {
        showProgressDialog();
    }
}
