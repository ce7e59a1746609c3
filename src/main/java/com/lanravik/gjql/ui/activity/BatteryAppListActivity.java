/*
 * Lists the user's installed apps as selectable rows before handing off to the battery animation
 * screen. initViews starts a worker thread that loads the apps and sends them to the main thread
 * through handler as message 1, where the adapter is created; until then adapter is null. The
 * select-all control and row clicks change each row's selected flag and keep the bottom check icon
 * in step. uninstall gathers the selected rows into selectedApps, records a timestamp preference,
 * starts BatteryAnimationActivity and finishes.
 */
package com.lanravik.gjql.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.AppFileModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.adapter.SelectableFileAdapter;
import app.cleaner.core.base.BaseActivity;
import app.util.AppFileUtils;
import app.util.PrefsUtils;
import app.adapter.ResidualCleanAdapter.OnItemClickListener;
import app.main.core.widget.recycler.decoration.DividerItemDecoration;

public class BatteryAppListActivity extends BaseActivity {
    @BindView(R.id.batteryappmanage_list)
    public LRecyclerView mRecyclerView;
    @BindView(R.id.batteryappmanage_bottom_check)
    public ImageView mICheckBox;
    @BindView(R.id.batteryappmanage)
    public LinearLayout mLayout;
    @BindView(R.id.batteryappmanage_title_totalapp)
    public TextView mTotalApp;
    @BindView(R.id.batteryappmanage_noapp)
    public TextView mNoApp;

    public List<AppFileModel> appFiles = new ArrayList<AppFileModel>();
    public SelectableFileAdapter adapter;
    public List<AppFileModel> selectedApps = new ArrayList<AppFileModel>();
    /**
     * Starts true, so the first select-all press flips it to false and clears every row.
     */
    public boolean allSelected = true;
    /**
     * The handler is created in a field initializer on the main thread, so the no-argument Handler
     * runs handleMessage on the main looper, where views may be touched.
     */
    public Handler handler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(android.os.Message msg) {
            // Installed apps loaded by the worker thread
            if (msg.what == 1) {
                hideLoading();

                List<AppFileModel> files = (List<AppFileModel>)msg.obj;
                // A null or empty result leaves adapter null and shows only the no-app text.
                if (files != null && files.size() > 0) {
                    appFiles = files;

                    adapter = new SelectableFileAdapter();
                    adapter.setFiles(files);
                    mRecyclerView.setAdapter(adapter);
                    mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // Flips the clicked row's flag and redraws the list. The check icon
                            // then shows all-selected only if every row is now selected.
                            List<AppFileModel> shownFiles = adapter.getFiles();
                            if (shownFiles == null || shownFiles.size() <= 0) {
                                return;
                            }

                            boolean isSelected = shownFiles.get(position).isSelect();
                            shownFiles.get(position).setSelect(!isSelected);
                            mRecyclerView.notifyDataSetChanged();

                            // check select all
                            mICheckBox.setImageResource(checkAllSelected() ? R.drawable.mi_all_selected : R.drawable.mi_dot);
                        }
                    });
                    // The app count sits between two decrypted text pieces; with 12 apps the
                    // middle reads 12.
                    mTotalApp.setText(StringCrypto.decrypt("") + files.size() + StringCrypto.decrypt(""));

                    mLayout.setVisibility(View.VISIBLE);
                    mNoApp.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.GONE);
                    mNoApp.setVisibility(View.VISIBLE);
                }
            }
        }

    };

    public static void start(Context context) {
        Intent intent = new Intent(context, BatteryAppListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        showIcon();
        setTitleText(getString(R.string.batterySaver));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Add a divider between recycle view
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, new int[]{1,1}));

        // The loading indicator shown here is hidden when message 1 arrives, whether or not any
        // apps were found.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // get apps
                List<AppFileModel> files = AppFileUtils.getInstalledUserApps(BatteryAppListActivity.this);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = files;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.battery_saver_app_list;
    }

    @OnClick
    public void selectClick(){
        List<AppFileModel> files = adapter.getFiles();
        if (files == null || files.size() <= 0)
            return;

        // switch
        allSelected = !allSelected;
        // With allSelected true at start, one press sets it false, shows mi_dot and clears each
        // row. A second press selects every row again and shows mi_all_selected.
        mICheckBox.setImageResource(allSelected ? R.drawable.mi_all_selected : R.drawable.mi_dot);

        for (AppFileModel appFile: files) {
            appFile.setSelect(allSelected);
            mRecyclerView.notifyDataSetChanged();
        }
    }

    @OnClick
    public void uninstall(){
        // Returns without tracking anything while no list has been loaded.
        if (adapter == null)
            return;

        String eventName = StringCrypto.decrypt("");

        PageTrackUtils.trackElement(BatteryAppListActivity.this, PageClickType.APP_CLICK.getEventName(), eventName);

        List<AppFileModel> files = adapter.getFiles();
        // Clearing first means a repeated click rebuilds the selection instead of appending
        // duplicates.
        selectedApps.clear();

        if (files != null && files.size() > 0) {
            for (AppFileModel file : files) {
                if (file.isSelect())
                    selectedApps.add(file);
            }
        }

        PrefsUtils.putPreference(BatteryAppListActivity.this, StringCrypto.decrypt(""), System.currentTimeMillis());

        BatteryAnimationActivity.start(this);
        finish();
    }

    /**
     * Returns false for a missing or empty list. Otherwise it is true only when each row is
     * selected; for example, 3 rows with one unselected give false.
     */
    public final boolean checkAllSelected() {
        List<AppFileModel> files = adapter.getFiles();
        if (files == null || files.size() <= 0) {
            return false;
        }

        for (AppFileModel appFile: files) {
            if (!appFile.isSelect())
                return false;
        }
        return true;
    }
}
