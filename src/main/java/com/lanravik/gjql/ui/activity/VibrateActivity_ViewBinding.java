/*
 * Copies the three views VibrateActivity needs out of its inflated layout into the activity's
 * public fields.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

import app.core.StringCrypto;
import com.lanravik.gjql.R;
import butterknife.internal.Utils;

public final class VibrateActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup goes by resource id inside source; ButterKnife's findRequired methods throw if a
     * view is missing or of the wrong type, naming the decoded description in the message.
     */
    public VibrateActivity_ViewBinding(VibrateActivity target, View source) {
        target.toolbarBack = Utils.findRequiredView(source,
                R.id.back_button, StringCrypto.decrypt(""));

        target.percent = Utils.findRequiredViewAsType(source,
                R.id.tv_percent, StringCrypto.decrypt(""), TextView.class);

        target.cleanLoading = Utils.findRequiredViewAsType(source,
                R.id.clean_loading, StringCrypto.decrypt(""), LottieAnimationView.class);
    }

    /**
     * Nothing is cleared, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
