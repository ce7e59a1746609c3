/*
 * Runs the memory-clean screen. launch goes straight to the finish screen while a cooldown is
 * active, and otherwise starts this activity. initViews shows available memory, kills background
 * apps and keeps the change as freedMemory, falling back to a saved amount when the change is
 * zero. A Lottie exhaust animation then plays at a random speed while its progress counts the
 * shown figure down from freedMemory to zero. Its end starts the airplane exit animation. The exit
 * animation's end records the clean time, posts event 1007, opens the finish screen and closes
 * this one.
 */
package com.lanravik.gjql.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.Formatter;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import java.math.BigDecimal;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.util.FeatureHelper;
import app.util.ProcessUtils;
import app.feature.pair.PairEvent;
import app.module.main.util.prefs.store.CleanPermissions;
import app.cleaner.core.ui.view.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class MemoryCleanActivity extends BaseActivity {
    public static final String TAG = MemoryCleanActivity.class.getSimpleName();

    @BindView(R.id.lav_exhaust)
    public LottieAnimationView exhaustAnimationView;

    @BindView(R.id.tv_mem_percent)
    public TextView currentMemoryText;

    @BindView(R.id.iv_airplane)
    public ImageView airplaneImageView;

    /**
     * The shake animation is loaded when the Lottie animation starts; the exit animation is loaded
     * in startAnimations.
     */
    public Animation airplaneExhaustAnimation;
    public Animation airplaneExitAnimation;

    public Random random = new Random();

    /**
     * Byte amount that the progress countdown starts from; set in scanAndClean before any progress
     * update is handled.
     */
    public long freedMemory;


    public static void launch(Context context) {
        boolean needCool = FeatureHelper.isMemoryCleanCooldownActive(context);
        if (needCool) {
            FinishAnimationActivity.start(context,
                    StringCrypto.decrypt(""));
            return;
        }
        Intent intent = new Intent(context,
                MemoryCleanActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets launch be called with a non-activity context such as an
        // application or service.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_memory_clean;
    }

    @Override
    public void initViews() {
        showIcon();
        //设置标题
        setTitleText(getString(R.string.memory_clean_title));

        // scanAndClean runs first because the progress listener added in startAnimations reads
        // freedMemory.
        scanAndClean();
        startAnimations();
    }

    @Override
    public void onBackPressed() {
        Log.d(TAG, StringCrypto.decrypt(""));
        // While the Lottie animation is playing, back shows a progress dialog and skips super. The
        // screen then closes only through the exit-animation callback.
        boolean isPlaying = exhaustAnimationView != null
                && exhaustAnimationView.isAnimating();
        if (isPlaying) {
            showProgressDialog();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onBackClicked() {
        boolean isPlaying = exhaustAnimationView != null
                && exhaustAnimationView.isAnimating();
        if (isPlaying) {
            showProgressDialog();
            return;
        }
        super.onBackClicked();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, StringCrypto.decrypt(""));
        dismissDialog();
        if (null != exhaustAnimationView) {
            // Listeners are removed before the view is cleared so a late end callback cannot start
            // the exit animation on a destroyed screen.
            exhaustAnimationView.removeAllAnimatorListeners();
            exhaustAnimationView.clearAnimation();
            exhaustAnimationView = null;
        }
        airplaneImageView.clearAnimation();
        if (airplaneExhaustAnimation != null) {
            airplaneExhaustAnimation.cancel();
            airplaneExhaustAnimation = null;
        }
        if (airplaneExitAnimation != null) {
            airplaneExitAnimation.cancel();
            airplaneExitAnimation = null;
        }
        super.onDestroy();
    }

    /**
     * 计算动画播放速度
     */
    public final float getAnimationSpeed() {
        // randomDuration returns 2, 3 or 4, giving speeds of 2.0, about 1.33 or 1.0.
        return 4.0f / randomDuration();
    }

    public final void scanAndClean() {
        long availableMemory = ProcessUtils.getAvailableMemory(this);
        // The first reading, taken before any app is killed, is shown in upper case.
        setMemoryText(Formatter.formatShortFileSize(this, availableMemory).toUpperCase());
        cleanBackground();

        // Math.abs keeps the amount positive even if available memory fell after cleaning. For
        // example, 1,500 MB before and 1,620 MB after gives 120 MB.
        long cleanedMemory = Math.abs(availableMemory - ProcessUtils.getAvailableMemory(this));
        freedMemory = cleanedMemory;
        // A zero change stores nothing and shows the amount saved by an earlier run.
        if (0 != cleanedMemory) {
            CleanPermissions.saveFreedMemory(this, freedMemory);
        } else {
            freedMemory = CleanPermissions.getSavedFreedMemory(this);
        }
    }

    public final void cleanBackground() {
        ProcessUtils.killBackgroundApps(this);
    }

    public final void startAnimations() {
        airplaneExitAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_airplane_exit);
        airplaneExitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In order: record the clean time, post event 1007 with an empty pair, open the
                // finish screen, then finish this activity.
                CleanPermissions.recordMemoryCleanTime(getApplicationContext());
                EventBus.getDefault().post(new PairEvent<>(1007, new androidx.core.util.Pair<>("", "")));
                FinishAnimationActivity.start(MemoryCleanActivity.this,
                        StringCrypto.decrypt(""));
                MemoryCleanActivity.this.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        float speed = getAnimationSpeed();
        exhaustAnimationView.setSpeed(speed);
        // Lottie's start begins the airplane shake, and its end cancels the shake and plays the
        // exit animation. That is why airplaneExitAnimation is loaded above before this listener
        // is added.
        exhaustAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                Log.d(TAG, StringCrypto.decrypt(""));
                super.onAnimationStart(animation);
                airplaneExhaustAnimation = AnimationUtils.loadAnimation(
                        MemoryCleanActivity.this,
                        R.anim.anim_airplane_shake);
                airplaneImageView.startAnimation(airplaneExhaustAnimation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Log.d(TAG, StringCrypto.decrypt(""));
                airplaneExhaustAnimation.cancel();
                airplaneImageView.startAnimation(airplaneExitAnimation);
            }
        });

        exhaustAnimationView.addAnimatorUpdateListener(animation -> updateProgressText(animation));
    }

    private void updateProgressText(ValueAnimator progressAnim) {
        // The value is the Lottie animator's progress from 0 to 1.
        float rate = (float) progressAnim.getAnimatedValue();
        Log.d(TAG, StringCrypto.decrypt("") + rate);
        BigDecimal bd = BigDecimal.valueOf(rate);
        // Progress is rounded up to two decimals, and anything from 0.99 is snapped to 1 so the
        // last text reaches zero. For example, freedMemory 200 MB and rate 0.301 give 0.31, so 200
        // minus 62 shows 138 MB.
        double roundRate = bd.setScale(2, BigDecimal.ROUND_UP).doubleValue();
        if (roundRate >= 0.99) {
            roundRate = 1;
        }
        Log.d(TAG, StringCrypto.decrypt("") + roundRate);
        long currentMemory = (long) (freedMemory - freedMemory * roundRate);
        setMemoryText(
                Formatter.formatShortFileSize(this, currentMemory));
    }

    public final void setMemoryText(String source) {
        // The pattern is matched against the formatted size. The span ends at match.start() minus
        // one, clamped at 0: a match at index 4 enlarges characters 0 to 2. When nothing matches,
        // the text view is left unchanged.
        Matcher matcher = Pattern.compile(
                StringCrypto.decrypt(""))
                .matcher(source);
        if (matcher.find()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(source);

            int length = source.length() - matcher.start() + 1;

            int dimen = ViewUtils.getDimensionPixelSize(this, R.dimen.memory_clean_number_size);
            Log.d(TAG, StringCrypto.decrypt("") + dimen);
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(dimen), 0,
                    Math.max(0, source.length() - length), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            currentMemoryText.setText(spannableStringBuilder);
        }
    }

    /**
     * 获取随机时长(2~4)
     */
    public final long randomDuration() {
        // nextInt(4) gives 0 to 3, and % 3 maps these to 0, 1, 2, 0. The result is 2 half the time
        // and 3 or 4 a quarter of the time each.
        int duration = 2 + (random.nextInt(4)) % 3;
        return duration;
    }

}
