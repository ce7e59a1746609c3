/*
 * Wires NotificationActivity's layout into the activity. It finds the four required views by id
 * and casts them into the activity's fields. It also attaches click listeners to the permission
 * and clean buttons, which call requestPermission and clearNotification. The listeners debounce,
 * so rapid repeated taps collapse into one call.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
    public NotificationActivity_ViewBinding(final NotificationActivity activity, View view) {
        // Each lookup fails immediately if the view is missing or has another type, so the
        // activity's fields are non-null after construction.
        activity.mNoPermissionLayout = Utils.findRequiredViewAsType(view, R.id.app_notification_permission_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.mNoDataLayout = Utils.findRequiredViewAsType(view, R.id.app_notification_no_data_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.mPermissionLayout = Utils.findRequiredViewAsType(view, R.id.app_permission_layout, StringCrypto.decrypt(""), LinearLayout.class);
        activity.lRecyclerView = Utils.findRequiredViewAsType(view, R.id.app_notification_recycle_view, StringCrypto.decrypt(""), LRecyclerView.class);
        // The buttons themselves are not stored; only their listeners hold a reference to the
        // activity.
        Utils.findRequiredView(view, R.id.app_button_notification_permission, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.requestPermission();
            }
        });
        Utils.findRequiredView(view, R.id.app_button_notification_clean, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clearNotification();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
