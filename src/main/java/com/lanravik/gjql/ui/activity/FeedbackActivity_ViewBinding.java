package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.feedContent = Utils.findRequiredViewAsType(source, 2131362182, StringCrypto.decrypt(""), EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, 2131362183, StringCrypto.decrypt(""), TextView.class);
        target.feedLink = Utils.findRequiredViewAsType(source, 2131362184, StringCrypto.decrypt(""), EditText.class);
        View view;
        view = Utils.findRequiredView(source, 2131362757, StringCrypto.decrypt(""));
        target.sortSuggest = Utils.castView(view, 2131362757, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131362756, StringCrypto.decrypt(""));
        target.sortStuck = Utils.castView(view, 2131362756, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131362754, StringCrypto.decrypt(""));
        target.sortDelete = Utils.castView(view, 2131362754, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131362753, StringCrypto.decrypt(""));
        target.sortClean = Utils.castView(view, 2131362753, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, 2131362755, StringCrypto.decrypt(""));
        target.sortOther = Utils.castView(view, 2131362755, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        target.subChannel = Utils.findRequiredViewAsType(source, 2131362799, StringCrypto.decrypt(""), TextView.class);
        target.androidId = Utils.findRequiredViewAsType(source, 2131361891, StringCrypto.decrypt(""), TextView.class);
        target.button = Utils.findRequiredViewAsType(source, 2131361975, StringCrypto.decrypt(""), AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }
}
