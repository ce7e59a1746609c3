/*
 * Collects a feedback category, free text and a contact entry, then hands them to another app
 * through a chooser. initViews shows the title and the optional sub-channel label, adds a live
 * character counter with a 500-character cap, and wires the submit button to sendFeedback.
 * onSortItemClick keeps one of five category buttons highlighted and stores its label in
 * selectedSortLabel. sendFeedback reads that label, falling back to a default string when none was
 * picked, and packs it with the two text fields into an intent. The view fields are filled by
 * FeedbackActivity_ViewBinding and must be set before initViews dereferences them.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;

import java.text.MessageFormat;

import app.cleaner.core.base.BaseActivity;
import app.channel.ChannelUtils;
import app.core.StringCrypto;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.feedback_submit)
    public AppCompatButton button;
    @BindView(R.id.feedback_content_count)
    public TextView contentCount;
    @BindView(R.id.feedback_sub_channel)
    public TextView subChannel;
    @BindView(R.id.feedback_content)
    public EditText feedContent;
    @BindView(R.id.feedback_contact)
    public EditText feedLink;
    @BindView(R.id.feedback_sort_other)
    public Button sortOther;
    @BindView(R.id.feedback_sort_clean)
    public Button sortClean;
    @BindView(R.id.feedback_sort_delete)
    public Button sortDelete;
    @BindView(R.id.feedback_sort_stuck)
    public Button sortStuck;
    @BindView(R.id.feedback_sort_suggest)
    public Button sortSuggest;
    @BindView(R.id.feedback_android_id)
    public TextView androidId;

    /**
     * Null until a category button is tapped; sendFeedback replaces null or empty with the default
     * category string before using it.
     */
    public String selectedSortLabel;

    /**
     * Counts every tap on the "other" button during this activity's life, even with other
     * categories tapped in between; nothing in this class resets it.
     */
    public int clickCount = 0;

    /**
     * The view argument is ignored; this runs through a plain listener set in initViews rather
     * than through the binding class.
     */
    private void onSubmitClick(View view) {sendFeedback();}

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.feedback_title));
        // When the sub-channel is null or empty the label keeps whatever text the layout gives it.
        final String subCh = ChannelUtils.getSubChannel();
        if (!TextUtils.isEmpty(subCh)) {
            subChannel.setText(subCh);
        }
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit and passes the current length as the only format argument, so
                // typing "abc" formats the counter with 3.
                contentCount.setText(MessageFormat.format(StringCrypto.decrypt(""), feedContent.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // setFilters replaces any filters already on the field; LengthFilter truncates longer
        // input and pastes, so the counter never receives a number above 500.
        feedContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        button.setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Each case applies the selected drawable and white text to the tapped button and the normal
     * drawable and black text to the other four, then records the tapped button's label. An id
     * outside the five cases changes nothing. Adding a category means adding a case and resetting
     * the new button in every existing case.
     */
    @OnClick
    public void onSortItemClick(View view) {
        switch (view.getId()) {
            case R.id.feedback_sort_clean:
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_selected));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortClean.setTextColor(getResources().getColor(R.color.white));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                selectedSortLabel = sortClean.getText().toString();
                break;
            case R.id.feedback_sort_delete:
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_selected));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortDelete.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                selectedSortLabel = sortDelete.getText().toString();
                break;
            case R.id.feedback_sort_stuck:
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_selected));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortStuck.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                selectedSortLabel = sortStuck.getText().toString();
                break;
            case R.id.feedback_sort_suggest:
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_selected));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortSuggest.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortOther.setTextColor(getResources().getColor(R.color.black));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                selectedSortLabel = sortSuggest.getText().toString();
                break;
            case R.id.feedback_sort_other:
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_selected));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_feedback_sort_normal));
                sortOther.setTextColor(getResources().getColor(R.color.white));
                sortDelete.setTextColor(getResources().getColor(R.color.black));
                sortStuck.setTextColor(getResources().getColor(R.color.black));
                sortClean.setTextColor(getResources().getColor(R.color.black));
                sortSuggest.setTextColor(getResources().getColor(R.color.black));
                selectedSortLabel = sortOther.getText().toString();
                // Tapping "other" five times reveals the device id view
                clickCount++;
                // Uses >= so the view stays visible on later taps: the fifth tap raises the count
                // to 5 and shows it, and the sixth finds 6.
                if (clickCount >= 5) {
                    androidId.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * The intent's action, data and extra keys all come from StringCrypto.decrypt. The recipient
     * extra is a one-element array holding the feedback_email resource, and the body formats the
     * content text as argument 0 and the contact text as argument 1. The intent is wrapped in a
     * chooser titled from resources.
     */
    public final void sendFeedback() {
        if (TextUtils.isEmpty(selectedSortLabel)) {
            selectedSortLabel = getString(R.string.feedback_sort_default);
        }
        try {
            Intent intent = new Intent(StringCrypto.decrypt(""));
            intent.setData(Uri.parse(StringCrypto.decrypt("")));
            intent.putExtra(StringCrypto.decrypt(""), new String[]{getString(R.string.feedback_email)});
            intent.putExtra(StringCrypto.decrypt(""), selectedSortLabel);
            intent.putExtra(StringCrypto.decrypt(""), MessageFormat.format(StringCrypto.decrypt(""), feedContent.getText().toString(), feedLink.getText().toString()));
            startActivity(Intent.createChooser(intent, getString(R.string.feedback_chooser_title)));
        } catch (Exception e) {
            Toast.makeText(this, R.string.feedback_no_mail_app, Toast.LENGTH_LONG).show();
        }
    }
}
