/*
 * Looks up the two views under source by id and assigns them to the activity's public fields;
 * findRequiredViewAsType throws if a view is missing or of another type. unbind clears nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class PictureScanningActivity_ViewBinding implements Unbinder {
        public PictureScanningActivity_ViewBinding(PictureScanningActivity target, View source) {
            target.imageScanningAnimationView = Utils.findRequiredViewAsType(source, R.id.img_scanning_animation, StringCrypto.decrypt(""), LottieAnimationView.class);
            target.textScannedSize = Utils.findRequiredViewAsType(source, R.id.txt_scanning_number, StringCrypto.decrypt(""), TextView.class);
        }

        public void unbind() {
        }
    }
