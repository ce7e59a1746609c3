/*
 * IMCleanActivity variant that sets its title, asks the pager for tab type 1 and cancels the
 * QqFileScanner singleton's tasks when destroyed.
 */
package com.lanravik.gjql.ui.activity.im;

import android.content.Context;
import android.content.Intent;

import com.lanravik.gjql.R;

import app.core.StringCrypto;
import app.clean.scan.QqFileScanner;

public class QQCleanActivity extends IMCleanActivity {

    public static void start(Context context, String filterData) {
        Intent intent = new Intent(context, QQCleanActivity.class);
        // Launched without a result; the filter string travels as an intent extra.
        intent.putExtra(StringCrypto.decode(""), filterData);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        // The title is set before super.initViews builds the tabs.
        setTitleText(getString(R.string.qq_clean));
        super.initViews();
    }

    @Override
    public int getTabType() {
        return 1;
    }

    @Override
    public void onDestroy() {
        QqFileScanner.getInstance().cancelTasks();
        super.onDestroy();
    }
}
