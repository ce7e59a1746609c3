/*
 * Assigns BaseCleanFragment's bound views and sends clicks on saveTo and deleteButton to
 * onBottomClick, which branches on the clicked view's id. Those two are found first as plain
 * views, so the same object gets both the cast field and the listener. selectAll is only assigned
 * here, and its click handling comes from initView. unbind does nothing, so fields and listeners
 * stay set.
 */
package com.lanravik.gjql.ui.fragment.cleanup;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class BaseCleanFragment_ViewBinding implements Unbinder {
    public BaseCleanFragment_ViewBinding(final BaseCleanFragment target, View source) {
        target.fileList = Utils.findRequiredViewAsType(source, R.id.fileList, StringCrypto.decrypt(""), RecyclerView.class);
        target.noContentContainer = Utils.findRequiredViewAsType(source, R.id.noContentContainer, StringCrypto.decrypt(""), LinearLayout.class);
        target.bottomActionContainer = Utils.findRequiredViewAsType(source, R.id.bottomActionContainer, StringCrypto.decrypt(""), LinearLayout.class);
        target.deleteSuggest = Utils.findRequiredViewAsType(source, R.id.deleteSuggest, StringCrypto.decrypt(""), TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.saveTo, StringCrypto.decrypt(""));
        // castView throws if the found view is not the requested type, with the decrypted string
        // as the description.
        target.saveTo = Utils.castView(view, R.id.saveTo, StringCrypto.decrypt(""), TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteButton, StringCrypto.decrypt(""));
        target.deleteButton = Utils.castView(view, R.id.deleteButton, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, StringCrypto.decrypt(""), CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
