/*
 * Binds every view field of IMScanActivity from a root view through ButterKnife's required
 * lookups, which throw when an id is missing or has the wrong type. The clear button also gets a
 * debouncing click listener that forwards to onDeleteClick.
 */
package com.lanravik.gjql.ui.activity.im;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class IMScanActivity_ViewBinding implements Unbinder {

    public IMScanActivity_ViewBinding(final IMScanActivity target, final View source) {
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, StringCrypto.decode(""), RelativeLayout.class);

        target.deepCleanList = Utils.findRequiredViewAsType(source, R.id.deep_clean_list, StringCrypto.decode(""), RecyclerView.class);

        target.totalSize = Utils.findRequiredViewAsType(source, R.id.trah_size_value, StringCrypto.decode(""), TextView.class);

        target.totalUnit = Utils.findRequiredViewAsType(source, R.id.trash_unit, StringCrypto.decode(""), TextView.class);
        target.scanningText = Utils.findRequiredViewAsType(source, R.id.scanning_text, StringCrypto.decode(""), TextView.class);

        target.assuredSize = Utils.findRequiredViewAsType(source, R.id.clean_power_percent, StringCrypto.decode(""), TextView.class);
        // The button is fetched as a plain View first so that the same object can be cast into the
        // field and given the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_clear, StringCrypto.decode(""));
        target.btnClear = Utils.castView(view, R.id.btn_clear, StringCrypto.decode(""), Button.class);
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one, so a quick double tap does not call cleaner.clean twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View v) {
                target.onDeleteClick(v);
            }
        });
        target.cleanAnimationView = Utils.findRequiredViewAsType(source, R.id.clean_animation_view, StringCrypto.decode(""), LottieAnimationView.class);

        target.cleanAnimationText = Utils.findRequiredViewAsType(source, R.id.clean_animation_text, StringCrypto.decode(""), TextView.class);
        target.deepCleanTitle = Utils.findRequiredViewAsType(source, R.id.deep_clean_title, StringCrypto.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
    }
}
