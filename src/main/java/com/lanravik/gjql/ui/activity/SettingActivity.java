/*
 * Settings screen that shows a version line, opens the user agreement, rights and privacy pages in
 * WebViewActivity, and reports analytics. A page-browse event is reported when the views are set
 * up and again on each new intent. Tapping the update row reports an element click instead of
 * opening anything.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.EventType;
import com.lanravik.gjql.bi.track.page.PageBrowseEventModel;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;

import app.core.analytics.event.TrackEvent;
import app.core.analytics.event.EventReporter;
import app.core.StringCrypto;
import app.cleaner.core.base.BaseActivity;
import app.privacy.TermsUrls;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.agreement)
    public TextView agreement;

    @BindView(R.id.rights)
    public TextView rights;

    @BindView(R.id.privacy)
    public TextView privacy;

    @BindView(R.id.update_layout)
    public RelativeLayout updateLayout;

    @BindView(R.id.update)
    public TextView update;

    @BindView(R.id.version)
    public TextView version;

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.setting_title));
        // Both the format string and its argument come from decrypted strings.
        version.setText(String.format(StringCrypto.decrypt(""), StringCrypto.decrypt("")));
        trackPageBrowse();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.agreement, R.id.privacy, R.id.rights, R.id.update_layout})
    public void onClick(View view) {
        // All four clickable views share this handler and are told apart by view id; each page's
        // URL comes from TermsUrls for this context.
        switch (view.getId()) {
            case R.id.agreement:
                WebViewActivity.start(this, TermsUrls.getUserUrl(SettingActivity.this), StringCrypto.decrypt(""));
                break;
            case R.id.rights:
                WebViewActivity.start(this, TermsUrls.getRightsUrl(SettingActivity.this), StringCrypto.decrypt(""));
                break;
            case R.id.privacy:
                WebViewActivity.start(this, TermsUrls.getPrivacyUrl(SettingActivity.this), StringCrypto.decrypt(""));
                break;
            case R.id.update_layout:
                trackAppClick();
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reports another browse when an existing instance receives a new intent, so a reused
        // screen counts as another visit.
        trackPageBrowse();
    }

    /**
     * Builds a TrackEvent with the PAGE_BROWSE event name and a payload naming this class, then
     * hands it to EventReporter.
     */
    public final void trackPageBrowse() {
        TrackEvent browseModel = new TrackEvent<>();
        PageBrowseEventModel pageBrowseEventModel = new PageBrowseEventModel();
        pageBrowseEventModel.setPageName(SettingActivity.class.getName());
        browseModel.setEventName(EventType.PAGE_BROWSE.getEventName());
        browseModel.setData(pageBrowseEventModel);
        EventReporter.report(browseModel);
    }

    /**
     * Reports an APP_CLICK element event with a decrypted element name.
     */
    public final void trackAppClick() {
         PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
    }
}
