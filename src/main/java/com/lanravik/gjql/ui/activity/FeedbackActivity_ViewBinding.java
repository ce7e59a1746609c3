/*
 * Fills FeedbackActivity's public view fields from a root view by resource id through Butter
 * Knife's Utils helpers, which fail when a required view is missing or has the wrong type. Each of
 * the five category buttons also gets a debouncing click listener that forwards to
 * onSortItemClick. No listener is set on the submit button here; FeedbackActivity.initViews
 * attaches one.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lanravik.gjql.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Binds the text fields first, then the five category buttons, then the remaining labels and
     * the submit button. Each lookup passes a description string that Butter Knife puts in its
     * error message when the view cannot be found or cast.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        target.feedContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, StringCrypto.decrypt(""), EditText.class);
        target.contentCount = Utils.findRequiredViewAsType(source, R.id.feedback_content_count, StringCrypto.decrypt(""), TextView.class);
        target.feedLink = Utils.findRequiredViewAsType(source, R.id.feedback_contact, StringCrypto.decrypt(""), EditText.class);
        // One local is reused for each category button. The found view is cast into the target
        // field and then receives the listener, so the field and the listener refer to the same
        // object.
        View view;
        view = Utils.findRequiredView(source, R.id.feedback_sort_suggest, StringCrypto.decrypt(""));
        target.sortSuggest = Utils.castView(view, R.id.feedback_sort_suggest, StringCrypto.decrypt(""), Button.class);
        // DebouncingOnClickListener drops further clicks until its re-enable post has run on the
        // main thread, so a rapid double tap changes the selection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_sort_stuck, StringCrypto.decrypt(""));
        target.sortStuck = Utils.castView(view, R.id.feedback_sort_stuck, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_sort_delete, StringCrypto.decrypt(""));
        target.sortDelete = Utils.castView(view, R.id.feedback_sort_delete, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_sort_clean, StringCrypto.decrypt(""));
        target.sortClean = Utils.castView(view, R.id.feedback_sort_clean, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_sort_other, StringCrypto.decrypt(""));
        target.sortOther = Utils.castView(view, R.id.feedback_sort_other, StringCrypto.decrypt(""), Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onSortItemClick(clickView);
            }
        });
        // The non-clickable views follow; androidId stays hidden until FeedbackActivity reveals it
        // after enough taps on "other".
        target.subChannel = Utils.findRequiredViewAsType(source, R.id.feedback_sub_channel, StringCrypto.decrypt(""), TextView.class);
        target.androidId = Utils.findRequiredViewAsType(source, R.id.feedback_android_id, StringCrypto.decrypt(""), TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.feedback_submit, StringCrypto.decrypt(""), AppCompatButton.class);
    }

    @Override
    public void unbind() {
    }
}
