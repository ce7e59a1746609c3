package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import k.b.b;
import k.b.c;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity_ViewBinding(final NotificationActivity activity, View view) {
        activity.mNoPermissionLayout = c.c(view, R.id.app_notification_permission_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.mNoDataLayout = c.c(view, R.id.app_notification_no_data_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.mPermissionLayout = c.c(view, R.id.app_permission_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.lRecyclerView = c.c(view, R.id.app_notification_recycle_view, StringCrypto.decrypt(""), LRecyclerView.class);
        c.b(view, R.id.app_button_notification_permission, StringCrypto.decrypt("")).setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.requestPermission();
            }
        });
        c.b(view, R.id.app_button_notification_clean, StringCrypto.decrypt("")).setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.clearNotification();
            }
        });
    }
}
