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

import com.tool.bmi.R;

import java.text.MessageFormat;

import app.cleaner.core.base.BaseActivity;
import app.channel.ChannelUtils;
import app.core.StringCrypto;

public class FeedbackActivity extends BaseActivity {

    @BindView(2131361975)
    public AppCompatButton button;
    @BindView(2131362183)
    public TextView contentCount;
    @BindView(2131362799)
    public TextView subChannel;
    @BindView(2131362182)
    public EditText feedContent;
    @BindView(2131362184)
    public EditText feedLink;
    @BindView(2131362755)
    public Button sortOther;
    @BindView(2131362753)
    public Button sortClean;
    @BindView(2131362754)
    public Button sortDelete;
    @BindView(2131362756)
    public Button sortStuck;
    @BindView(2131362757)
    public Button sortSuggest;
    @BindView(2131361891)
    public TextView androidId;

    public String selectedSortLabel;

    public int clickCount = 0;

    private void onSubmitClick(View view) {sendFeedback();}

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(2131886433));
        final String subCh = ChannelUtils.getSubChannel();
        if (!TextUtils.isEmpty(subCh)) {
            subChannel.setText(subCh);
        }
        feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                contentCount.setText(MessageFormat.format(StringCrypto.decrypt(""), feedContent.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        feedContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        button.setOnClickListener(e -> onSubmitClick(e));
    }

    @Override
    public int getContentLayoutId() {
        return 2131558450;
    }

    @OnClick
    public void onSortItemClick(View view) {
        switch (view.getId()) {
            case 2131362753:
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230904));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortClean.setTextColor(getResources().getColor(R.color.white));
                sortDelete.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortStuck.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortOther.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortSuggest.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                selectedSortLabel = sortClean.getText().toString();
                break;
            case 2131362754:
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230904));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortDelete.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortStuck.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortOther.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortSuggest.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                selectedSortLabel = sortDelete.getText().toString();
                break;
            case 2131362756:
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230904));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortStuck.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortDelete.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortOther.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortSuggest.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                selectedSortLabel = sortStuck.getText().toString();
                break;
            case 2131362757:
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230904));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortSuggest.setTextColor(getResources().getColor(R.color.white));
                sortClean.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortDelete.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortOther.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortStuck.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                selectedSortLabel = sortSuggest.getText().toString();
                break;
            case 2131362755:
                sortOther.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230904));
                sortDelete.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortStuck.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortClean.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortSuggest.setBackground(androidx.core.content.ContextCompat.getDrawable(this, 2131230905));
                sortOther.setTextColor(getResources().getColor(R.color.white));
                sortDelete.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortStuck.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortClean.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                sortSuggest.setTextColor(getResources().getColor(com.tools.psytest.R.color.black));
                selectedSortLabel = sortOther.getText().toString();
                // Tapping "other" five times reveals the device id view
                clickCount++;
                if (clickCount >= 5) {
                    androidId.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public final void sendFeedback() {
        if (TextUtils.isEmpty(selectedSortLabel)) {
            selectedSortLabel = getString(2131886606);
        }
        try {
            Intent intent = new Intent(StringCrypto.decrypt(""));
            intent.setData(Uri.parse(StringCrypto.decrypt("")));
            intent.putExtra(StringCrypto.decrypt(""), new String[]{getString(2131886246)});
            intent.putExtra(StringCrypto.decrypt(""), selectedSortLabel);
            intent.putExtra(StringCrypto.decrypt(""), MessageFormat.format(StringCrypto.decrypt(""), feedContent.getText().toString(), feedLink.getText().toString()));
            startActivity(Intent.createChooser(intent, getString(2131886252)));
        } catch (Exception e) {
            Toast.makeText(this, 2131886291, Toast.LENGTH_LONG).show();
        }
    }
}
