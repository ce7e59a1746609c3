/*
 * Binds More4weekFragment's five view fields from an inflated layout and attaches click handlers.
 * table_t runs selectClick and uninstall runs uninstall. Each lookup is required: ButterKnife's
 * Utils throws if the id is missing or the view has the wrong type, and the decrypted string is
 * the description used in that error. unbind does nothing, so fields and listeners stay set.
 */
package com.lanravik.gjql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

public class More4weekFragment_ViewBinding implements Unbinder {
    public More4weekFragment_ViewBinding(final More4weekFragment target, View source) {
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, StringCrypto.decrypt(""), LinearLayout.class);
        target.mNoApp = Utils.findRequiredViewAsType(source, R.id.no_more_app, StringCrypto.decrypt(""), TextView.class);
        target.mTotalApp = Utils.findRequiredViewAsType(source, R.id.total_app, StringCrypto.decrypt(""), TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, StringCrypto.decrypt(""), LRecyclerView.class);
        target.mICheckBox = Utils.findRequiredViewAsType(source, R.id.iCheckbox, StringCrypto.decrypt(""), ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.table_t, StringCrypto.decrypt(""));
        // DebouncingOnClickListener ignores a click that arrives while a previous click on any
        // debounced view is still being handled in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.uninstall, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.uninstall();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
