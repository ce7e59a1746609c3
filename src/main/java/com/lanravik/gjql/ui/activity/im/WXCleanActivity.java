/*
 * IMCleanActivity variant with tab type 0 whose onDestroy cancels the WechatFileScanner
 * singleton's tasks; start launches it without a result, passing the filter string as an intent
 * extra.
 */
package com.lanravik.gjql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.lanravik.gjql.R;

import app.core.StringCrypto;
import app.clean.scan.WechatFileScanner;

public class WXCleanActivity extends IMCleanActivity {

    public static void start(Context context, String filterData) {
        final Intent intent = new Intent(context, WXCleanActivity.class);
        intent.putExtra(StringCrypto.decode(""), filterData);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The title comes first, then super.initViews builds the tabs.
        this.setTitleText(this.getString(R.string.wechat_clean));
        super.initViews();
    }

    @Override
    public int getTabType() {
        return 0;
    }

    @Override
    public void onDestroy() {
        WechatFileScanner.getInstance().cancelTasks();
        super.onDestroy();
    }
}
