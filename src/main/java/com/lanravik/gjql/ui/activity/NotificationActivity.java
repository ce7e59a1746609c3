/*
 * Shows the notifications held by NotificationStore once notification-listener access is enabled.
 * Without that access, it shows a panel with a button to request it. initViews builds the list
 * pieces and calls refreshPermissionState, which either hides the permission panel and starts
 * loadNotifications or shows the panel. loadNotifications reads the store on a background thread
 * and hands the list to mainHandler, which fills the adapter and header count on the main thread.
 * A granted request refreshes both the menu item and the panel, and a PairEvent with index 1013
 * reloads the list between onStart and onStop.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.function.FunctionEventModel;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.NotificationUIModel;
import com.lanravik.gjql.ui.activity.permission.CustomizePermissionActivity;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.List;

import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.adapter.NotificationAdapter;
import app.cleaner.core.base.BaseActivity;
import app.notification.cache.NotificationStore;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;
import app.util.FeatureHelper;
import app.util.PackageUtils;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;

import app.permission.request.Permissions;
import app.permission.request.builder.PermissionBuilder;
import app.permission.request.callback.PermissionCallback;
import app.permission.request.option.RequestMode;

import org.greenrobot.eventbus.ThreadMode;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.app_notification_recycle_view)
    public LRecyclerView lRecyclerView;

    @BindView(R.id.app_notification_permission_layout)
    public LinearLayout mNoPermissionLayout;

    @BindView(R.id.app_notification_no_data_layout)
    public LinearLayout mNoDataLayout;

    @BindView(R.id.app_permission_layout)
    public LinearLayout mPermissionLayout;

    /**
     * Set only in onCreateOptionsMenu, so it is null until the menu is built; updateSettingMenu
     * returns early while it is null.
     */
    public MenuItem settingMenuItem;
    public View headerView;
    /**
     * Shows the notification count inside headerView, and clearNotification reads its text back,
     * so it holds whatever the list last displayed.
     */
    public TextView countText;

    public NotificationStore notificationLoader;

    public NotificationAdapter adapter;


    /**
     * When FeatureHelper reports the cooldown active, this goes straight to CompleteActivity
     * instead of opening this screen. FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity
     * context.
     */
    public static void start(Context context) {
        if (FeatureHelper.isNotificationCooldownActive(context)) {
            CompleteActivity.startWithTypeAndHint(context, StringCrypto.decrypt(""), false);
        } else {
            Intent intent = new Intent(context, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    public void initViews() {

        showIcon();

        setTitleText(getString(R.string.notification));
        notificationLoader = new NotificationStore(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lRecyclerView.setLayoutManager(layoutManager);
        lRecyclerView.addItemDecoration(new DividerItemDecoration(NotificationActivity.this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
        adapter = new NotificationAdapter(this);
        // Inflated without a parent; it is only attached to the list in mainHandler after a
        // non-empty load.
        headerView = LayoutInflater.from(this).inflate(R.layout.app_item_notification_header_layout, null);
        countText = headerView.findViewById(R.id.number_text);

        // Runs last so the store, adapter and header already exist when loadNotifications may use
        // them.
        refreshPermissionState();
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification;
    }


    @OnClick
    public void clearNotification() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        // The count comes from the header text rather than the adapter, so it is the last value
        // mainHandler set, or the layout's initial text if no list was shown.
        String countStr = countText.getText().toString();
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), countStr);
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        CompleteActivity.startWithType(this, StringCrypto.decrypt(""));
        // Finishing removes this screen, so leaving CompleteActivity does not return to the old
        // list.
        finish();
    }


    @OnClick
    public void requestPermission() {
        FunctionEventModel.track(NotificationActivity.this, StringCrypto.decrypt(""));
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        PermissionRequestState.setRequesting(true);
        // Configures a dialog-mode request with custom and fallback permission activities, request
        // code 6, a settings guide and no rationale; nothing is asked until request() at the end.
        PermissionBuilder permission = Permissions.with(this);
        permission.setMode(RequestMode.DIALOG);
        permission.setFallbackActivity(DefaultPermissionActivity.class);

        permission.setPermissions(StringCrypto.decrypt(""));
        permission.setPermissionActivity(CustomizePermissionActivity.class);
        permission.setRequestCode(6);
        permission.setShowSettingsGuide(true);
        permission.setShowRationale(false);

        permission.onGranted(new PermissionCallback() {
            @Override
            public void onResult(List<String> data) {
                FunctionEventModel.track(NotificationActivity.this, StringCrypto.decrypt(""));
                PermissionRequestState.setRequesting(true);

                // Both helpers re-check the listener setting themselves, so the granted list
                // passed in is not used.
                onPermissionGranted(NotificationActivity.this);
                onPermissionChanged(NotificationActivity.this);
            }
        });
        permission.onDenied(new PermissionCallback() {
            @Override
            public void onResult(List<String> data) {
                FunctionEventModel.track(NotificationActivity.this, StringCrypto.decrypt(""));
                PermissionRequestState.setRequesting(true);
            }
        });

        permission.request();
    }

    /**
     * Static entry points that forward to the instance methods; the granted callback calls them
     * with this activity.
     */
    public static void onPermissionGranted(NotificationActivity activity) {
        activity.updateSettingMenu();
    }

    public static void onPermissionChanged(NotificationActivity activity) {
        activity.refreshPermissionState();
    }


    /**
     * Each call logs one event whose type string depends on the branch taken. The granted branch
     * only hides the no-permission panel; mPermissionLayout is shown or hidden later by
     * mainHandler once the load finishes.
     */
    public final void refreshPermissionState() {
        String type = "";
        if (PackageUtils.isNotificationListenerEnabled(this)) {
            mNoPermissionLayout.setVisibility(View.GONE);
            loadNotifications();
            type = StringCrypto.decrypt("");
        } else {
            mNoPermissionLayout.setVisibility(View.VISIBLE);
            mPermissionLayout.setVisibility(View.GONE);
            type = StringCrypto.decrypt("");
        }
        FunctionEventModel.track(NotificationActivity.this, type);
    }

    /**
     * The setting item is visible only while listener access is enabled.
     */
    public final void updateSettingMenu() {
        if (settingMenuItem == null) {
            return;
        }
        boolean listenerEnabled = PackageUtils.isNotificationListenerEnabled(this);
        if (listenerEnabled) {
            settingMenuItem.setVisible(true);
        } else {
            settingMenuItem.setVisible(false);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_notification_top_menu, menu);
        // Keeps the item so later permission changes can toggle it, then applies the current state
        // right away.
        settingMenuItem = menu.findItem(R.id.app_menu_notification_setting);
        updateSettingMenu();
        return true;
    }


    public final void loadNotifications() {
        // showLoading here pairs with hideLoading in mainHandler; the store is read off the main
        // thread and the result comes back as a message with what 1.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<NotificationUIModel> notificationModels = notificationLoader.loadAll();
                Message message = new Message();
                message.what = 1;
                message.obj = notificationModels;
                mainHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Bound to the main looper, so the view updates below run on the UI thread whichever thread
     * sends the message.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                List<NotificationUIModel> notificationModels = (List<NotificationUIModel>) msg.obj;
                // A null result and an empty result both count as no data. Example: 3 models set
                // the header count to 3, show the list panel and hide the empty panel.
                if (notificationModels != null && notificationModels.size() > 0) {
                    FunctionEventModel.track(NotificationActivity.this, 1);
                    mNoDataLayout.setVisibility(View.GONE);
                    mPermissionLayout.setVisibility(View.VISIBLE);

                    adapter.setNotifications(notificationModels);
                    lRecyclerView.setAdapter(adapter);
                    countText.setText("" + notificationModels.size());
                    lRecyclerView.addHeaderView(headerView);
                } else {
                    FunctionEventModel.track(NotificationActivity.this, 0);
                    mNoDataLayout.setVisibility(View.VISIBLE);
                    mPermissionLayout.setVisibility(View.GONE);
                }

            }
        }
    };


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent eventBean) {
        // Only index 1013 triggers a reload, and other PairEvents are ignored. Registration lasts
        // from onStart to onStop, so events posted while the activity is stopped are not received.
        if (eventBean.getIndex() == 1013) {
            loadNotifications();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the per-app settings screen, then still passes the item on to the superclass.
        if (item.getItemId() == R.id.app_menu_notification_setting) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
            startActivity(new Intent(this, NotificationSettingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onStart() {
        super.onStart();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
