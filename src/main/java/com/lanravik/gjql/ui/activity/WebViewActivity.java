/*
 * Shows a web page with a caller-chosen title: start stores the title in a static field and passes
 * the URL as an intent extra, and initViews reads both back. Back and the Up button close the
 * screen with a slide-out animation.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanravik.gjql.R;

import app.cleaner.core.base.BaseActivity;
import app.core.StringCrypto;

public class WebViewActivity extends BaseActivity {

    /**
     * Static, so the title shown is whatever the most recent start call set, shared by every
     * instance.
     */
    public static String title = "";

    public static final String EXTRA_URL = StringCrypto.decrypt("");
    public static void start(Context context, String url, String pageTitle) {
        title = pageTitle;
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_URL, url);
        context.startActivity(starter);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(title);

        WebView web = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        web.setWebViewClient(new WebViewClient());
        //load嵌入页面的url
        web.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
