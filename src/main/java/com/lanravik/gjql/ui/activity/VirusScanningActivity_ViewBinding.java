package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class VirusScanningActivity_ViewBinding implements Unbinder {
    public VirusScanningActivity_ViewBinding(VirusScanningActivity target, View source) {
        target.virusAnimationView =
                Utils.findRequiredViewAsType(source, R.id.virus_scan_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
        target.virusProgress =
                Utils.findRequiredViewAsType(source, R.id.virus_scan_progress, StringCrypto.decrypt(""), ProgressBar.class);
        target.virusText = Utils.findRequiredViewAsType(source, R.id.virus_text, StringCrypto.decrypt(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
