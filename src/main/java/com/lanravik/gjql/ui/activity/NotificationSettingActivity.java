/*
 * Lists installed apps in the two groups produced by PackageUtils.splitInstalledApps, shown
 * through an AppSectionAdapter. initViews shows a loading state and runs the split on a background
 * thread, which posts the resulting Pair as a message with what 1. settingHandler then hides the
 * loading state and sets up the layout manager, divider and adapter.
 */
package com.lanravik.gjql.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.List;

import app.adapter.AppSectionAdapter;
import app.cleaner.core.base.BaseActivity;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;
import app.util.PackageUtils;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.app_notification_setting_recycle_view)
    public LRecyclerView lRecyclerView;

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.app_notification_settings));
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, and the resulting pair is handed whole to the adapter.
                Pair<List<AppFileModel>, List<AppFileModel>> allApps = PackageUtils.splitInstalledApps(
                        NotificationSettingActivity.this
                );
                Message message = new Message();
                message.what = 1;
                message.obj = allApps;
                settingHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_notification_setting;
    }

    /**
     * Constructed during activity creation on the main thread, so it binds to that thread's looper
     * and the view setup below runs there.
     */
    public Handler settingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                hideLoading();
                Pair<List<AppFileModel>, List<AppFileModel>> allApps = (Pair<List<AppFileModel>, List<AppFileModel>>) msg.obj;
                // The recycler is configured only once data arrives, so it has no layout manager
                // or adapter before then.
                LinearLayoutManager layoutManager = new LinearLayoutManager(NotificationSettingActivity.this, LinearLayoutManager.VERTICAL, false);
                lRecyclerView.setLayoutManager(layoutManager);
                lRecyclerView.addItemDecoration(new DividerItemDecoration(NotificationSettingActivity.this, LinearLayoutManager.VERTICAL, new int[]{1, 1}));
                AppSectionAdapter adapter = new AppSectionAdapter(NotificationSettingActivity.this, allApps);
                lRecyclerView.setAdapter(adapter);

            }
        }
    };
}
