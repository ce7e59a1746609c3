/*
 * Assigns ViewPreviewActivity's video player and image view from its inflated layout.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.jzvd.JzvdStd;

import app.core.StringCrypto;
import com.lanravik.gjql.R;
import butterknife.internal.Utils;

public class ViewPreviewActivity_ViewBinding implements Unbinder {

    /**
     * Each view is looked up by id in source and checked against its expected class; ButterKnife
     * throws if either view is missing or mistyped.
     */
    public ViewPreviewActivity_ViewBinding(ViewPreviewActivity target, View source) {
        target.videoView = Utils.findRequiredViewAsType(source,
                R.id.videoView, StringCrypto.decrypt(""), JzvdStd.class);

        target.image = Utils.findRequiredViewAsType(source,
                R.id.image, StringCrypto.decrypt(""), ImageView.class);
    }

    /**
     * Left empty, so both fields stay assigned after unbind.
     */
    @Override
    public void unbind() {
    }
}
