/*
 * Binds WaterMelonVideoActivity's list, file label, total size, unit label and clear button into
 * its public fields, and routes clear button taps to clearClick. The button is found once as a
 * plain View so that one object is both cast into the field and given the listener.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

public class WaterMelonVideoActivity_ViewBinding implements Unbinder {

    public WaterMelonVideoActivity_ViewBinding(final WaterMelonVideoActivity activity, View view) {
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.tiktok_list, StringCrypto.decrypt(""), LRecyclerView.class);
        activity.mUIFile = Utils.findRequiredViewAsType(view, R.id.tiktok_file, StringCrypto.decrypt(""), TextView.class);
        activity.mTotalSize = Utils.findRequiredViewAsType(view, R.id.total_size, StringCrypto.decrypt(""), TextView.class);
        activity.mTotalUnit = Utils.findRequiredViewAsType(view, R.id.total_unit, StringCrypto.decrypt(""), TextView.class);

        View clearButtonView = Utils.findRequiredView(view, R.id.clear_btn, StringCrypto.decrypt(""));
        activity.mClearButton = Utils.castView(clearButtonView, R.id.clear_btn, StringCrypto.decrypt(""), Button.class);
        // DebouncingOnClickListener ignores taps arriving in quick succession, so a double tap
        // does not start the cleaning screen twice.
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clearClick();
            }
        });
    }

    @Override
    public void unbind() {
    }

}
