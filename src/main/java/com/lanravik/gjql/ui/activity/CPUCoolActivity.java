/*
 * Shows a CPU cooling animation that counts the displayed temperature down from a stored reading
 * by a random 5 to 14 percent. initViews computes the start value and the drop, shows the start,
 * then attaches listeners to the thermometer animation. Each frame recomputes the text from the
 * animated fraction. When the animation ends, a clean runs, an event is posted, the finish time is
 * stored, and the completion screen replaces this one. Back presses while the thermometer animates
 * show a progress dialog instead of leaving.
 */
package com.lanravik.gjql.ui.activity;

import com.lanravik.gjql.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.FeatureHelper;
import app.util.PrefsUtils;
import app.module.main.util.prefs.store.CleanPermissions;
import app.feature.pair.PairEvent;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import java.math.BigDecimal;
import java.util.Random;

/**
 * CPU降温
 */
public class CPUCoolActivity extends BaseActivity {

    @BindView(R.id.anim_windmill)
    public LottieAnimationView windmillAnimView;
    @BindView(R.id.anim_thermometer)
    public LottieAnimationView thermometerAnimView;
    @BindView(R.id.text_temperature)
    public TextView textTemperature;

    /**
     * Read once in calculateTemperature; the update listener reads both through the static
     * getters.
     */
    public float startTemperature;
    public float temperatureDrop;

    @Override
    public void initViews() {
        calculateTemperature();
        showTemperature();
        startAnimations();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cpu_cool;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and both animations are cleared before super.onDestroy.
        dismissDialog();
        if (windmillAnimView != null) {
            windmillAnimView.clearAnimation();
        }
        if (thermometerAnimView != null) {
            thermometerAnimView.clearAnimation();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Leaving is blocked while the thermometer plays; the end listener closes the screen
        // through startWithTypeAndFinish.
        if (thermometerAnimView != null && thermometerAnimView.isAnimating()){
            showProgressDialog();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onBackClicked() {
        if (thermometerAnimView != null && thermometerAnimView.isAnimating()){
            showProgressDialog();
            return;
        }

        super.onBackClicked();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 计算温度
     */
    private void calculateTemperature() {
        // 起始温度
        startTemperature = CleanPermissions.readTemperature(this);
        // 随机降温比例 5~14%
        int random = new Random().nextInt(10) + 5;
        // nextInt(10) gives 0 to 9, so the drop is 5 to 14 percent: a start of 45.0 with 12 gives
        // 5.4.
        temperatureDrop = startTemperature * random / 100f;
    }

    /**
     * 显示温度
     */
    private void showTemperature() {
        showIcon();
        setTitleText(getString(R.string.cpu_cool_title));
        textTemperature.setText(getString(R.string.cpu_temperature_format, String.valueOf(startTemperature)));
    }

    /**
     * 启动动画
     */
    private void startAnimations() {
        thermometerAnimView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                CleanPermissions.clean(getApplicationContext());
                // Posted only after clean has run, with code 1001 and an empty pair.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PairEvent<>(1001, new androidx.core.util.Pair<>("", "")));
                // Stores the finish time in milliseconds before moving to the completion screen.
                PrefsUtils.putPreference(CPUCoolActivity.this, StringCrypto.decrypt(""), System.currentTimeMillis());
                CompleteActivity.startWithTypeAndFinish(CPUCoolActivity.this, StringCrypto.decrypt(""));
            }
        });

        thermometerAnimView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public float animatedValue;
            public BigDecimal decimal;
            public float rounded;
            public float current;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animatedValue = (float) animation.getAnimatedValue();
                // Start minus the drop scaled by the animated fraction: with 45.0, 5.4 and a
                // fraction of 0.5 this gives 42.3.
                current = getStartTemperature(CPUCoolActivity.this) - getTemperatureDrop(CPUCoolActivity.this) * animatedValue;
                decimal = BigDecimal.valueOf(current);
                // Rounded half up to one decimal so the text never shows float noise, for example
                // 42.26 shows as 42.3.
                rounded = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                textTemperature.setText(getString(R.string.cpu_temperature_format, String.valueOf(rounded)));
            }
        });
    }

    public static void launch(Context context) {
        if (FeatureHelper.isCpuCoolCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context,StringCrypto.decrypt("") , false);
            return;
        }
        Intent intent = new Intent(context, CPUCoolActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Used by the animation update listener to read the values set in calculateTemperature.
     */
    public static float getStartTemperature(CPUCoolActivity activity) {
        return activity.startTemperature;
    }

    public static float getTemperatureDrop(CPUCoolActivity activity) {
        return activity.temperatureDrop;
    }

}
