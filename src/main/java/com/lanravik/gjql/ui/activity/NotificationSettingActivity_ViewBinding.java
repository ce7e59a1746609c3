/*
 * Finds the required recycler view by id and assigns it to NotificationSettingActivity's
 * lRecyclerView; the lookup fails if the layout lacks that view or it has another type.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class NotificationSettingActivity_ViewBinding implements Unbinder {
    public NotificationSettingActivity_ViewBinding(NotificationSettingActivity activity, View view) {
        activity.lRecyclerView = Utils.findRequiredViewAsType(view, R.id.app_notification_setting_recycle_view, StringCrypto.decrypt(""), LRecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
