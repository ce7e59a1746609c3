/*
 * Plays a Lottie animation. When the animation ends, it stores a timestamp preference for some
 * task types, opens CompleteActivity with the same type and closes itself. start stores the type
 * both in the static currentType and in an intent extra. navigateToResult reads only the static,
 * so the last caller of start decides the result type even if an earlier instance is still
 * animating.
 */
package com.lanravik.gjql.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;

import com.lanravik.gjql.R;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;

import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;
import app.util.PrefsUtils;

public class FinishAnimationActivity extends BaseActivity {

    /**
     * The extra this key writes is not read back in this class.
     */
    public static String typeExtraKey = StringCrypto.decrypt("");
    /**
     * Shared by every instance; the empty default keeps the equals calls in navigateToResult from
     * failing if the animation ends before start has set a type.
     */
    public static String currentType = "";

    @BindView(R.id.finish_animation_view)
    public LottieAnimationView cleanAnimation;

    public static void handleAnimationEnd(FinishAnimationActivity activity) {
        activity.navigateToResult();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a context that is not an activity.
     */
    public static void start(Context context, String type) {
        currentType = type;
        Intent intent = new Intent(context, FinishAnimationActivity.class);
        intent.putExtra(typeExtraKey, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        setTitleText("");
        cleanAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {}
            @Override public void onAnimationCancel(Animator animation) {}
            @Override public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                handleAnimationEnd(FinishAnimationActivity.this);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_finish_animation;
    }

    /**
     * Calls clearAnimation when the activity stops; the null check covers a stop that comes before
     * the binding has set the field.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (cleanAnimation != null) {
            cleanAnimation.clearAnimation();
        }
    }

    /**
     * A type that matches none of the listed values writes no preference but still opens
     * CompleteActivity. finish() comes after the launch so this screen drops out of the back
     * stack.
     */
    public final void navigateToResult() {
        String type = currentType;
        // Remember when the finished task was last run
        if (type.equals(StringCrypto.decrypt(""))) {
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        } else if (type.equals(StringCrypto.decrypt("")) || type.equals(StringCrypto.decrypt(""))
                || type.equals(StringCrypto.decrypt(""))) {
            PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        }
        CompleteActivity.startWithType(this, currentType);
        finish();
    }
}
