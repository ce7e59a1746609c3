/*
 * Drives the home screen's header card through three states once the two permissions checked in
 * refreshState are held. If the rubbish-clean cooldown is inactive, it runs a junk scan and shows
 * its size. Otherwise, if the CPU-cool cooldown is inactive, it shows the temperature. Otherwise
 * it shows a "clean more" state. permissionState records the state on screen, so repeated
 * refreshes from onResume, a permission grant or event 1014 neither redraw nor restart it. Scan
 * progress arrives as event 1008 and the final total as a handler message, and both are split into
 * value and unit text; a broadcast receiver keeps the temperature current while state 3 is shown.
 */
package com.lanravik.gjql.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseFragment;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.RubbishUiModel;
import com.lanravik.gjql.ui.activity.CPUCoolActivity;
import com.lanravik.gjql.ui.activity.CleanMoreActivity;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.DefaultPermissionActivity;
import com.lanravik.gjql.ui.activity.MemoryCleanActivity;
import com.lanravik.gjql.ui.activity.RubbishActivity;
import com.lanravik.gjql.ui.activity.VirusScanningActivity;
import com.lanravik.gjql.ui.activity.permission.CustomizePermissionActivity;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.adapter.MainAdapter;
import app.util.FeatureHelper;
import app.util.PrefsUtils;
import app.cleaner.RubbishCleaner;
import app.cleaner.RubbishScanner;
import app.cleaner.SizeFormatter;
import app.feature.pair.PairEvent;
import app.module.main.util.prefs.store.CleanPermissions;
import app.permission.request.Permissions;
import app.permission.request.builder.PermissionBuilder;
import app.permission.request.option.RequestMode;
import app.permission.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    /**
     * List adapter for the rows under the header, built in initView with this fragment and its
     * activity.
     */
    public MainAdapter rubbishAdapter;
    /**
     * True from the moment startScan launches a scan until onRubbishScanned runs. It blocks a
     * second scan and makes checkPermissionAndStart refresh the header instead of opening
     * RubbishActivity.
     */
    public boolean isCleaning = false;
    /**
     * Values used here are 0 before any refresh, 1 scanning, 3 temperature and 4 clean more.
     * refreshState only redraws when the target value differs from this one.
     */
    public int permissionState = 0; // 当前申请状态，如果是0 从1开始  清理-1,降温-3,完成降温之后就是清理更多,完成清理才是降温
    /**
     * Static, so it is shared by every instance and outlives the fragment. It is replaced as a
     * whole by each scan result and cleared on event 1014.
     */
    public static ArrayList<RubbishUiModel> rubbishList = new ArrayList<>();
    /**
     * Tag that the handler checks so that only scan-total messages update the header.
     */
    public static int msgWhat=101;
    /**
     * Last broadcast reading after the division by 10; it stays 0 until the first broadcast
     * arrives.
     */
    public int temperature=0;
    /**
     * Static flag that is false while a scan runs. Event 1008 progress is shown only while it is
     * false, so a late progress event cannot overwrite the final total.
     */
    public static boolean rubbishReady=true;
    /**
     * These header views are assigned in initView from the inflated header and are null before it
     * runs.
     */
    public AppCompatTextView tvHint;
    public TextView tvStatus;
    public Button btnAction;
    public AppCompatImageView ivIcon;
    public TextView tvValue;
    public TextView tvUnit;
    public TextView tvTip;
    /**
     * Assigned by MainFragment_ViewBinding.
     */
    @BindView(R.id.mRecyclerView)
    public LRecyclerView mRecyclerView;

    /**
     * The EventBus and receiver registrations made here are undone in onDestroy, so each initView
     * call needs a matching onDestroy. The header is added to the list before its child views are
     * looked up and its cards wired.
     */
    @Override
    public void initView() {
        // The decor view is used only as the inflation parent, so the header's layout params
        // resolve; inflating with attachToRoot false keeps the header out of it.
        ViewGroup parent = (ViewGroup) requireActivity().getWindow().getDecorView();
        EventBus.getDefault().register(this);
        requireActivity().registerReceiver(temperatureReceiver,
                new IntentFilter(StringCrypto.decrypt("")));
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(1,
                        StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        rubbishAdapter = new MainAdapter(this, requireActivity());

        mRecyclerView.setAdapter(rubbishAdapter);

        View headerView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.header_main, parent, false);
        mRecyclerView.addHeaderView(headerView);
        ivIcon = headerView.findViewById(R.id.iv_icon);
        tvHint = headerView.findViewById(R.id.tv_hint);
        btnAction = headerView.findViewById(R.id.btn_action);
        tvValue = headerView.findViewById(R.id.tv_value);
        tvUnit = headerView.findViewById(R.id.tv_unit);
        tvStatus = headerView.findViewById(R.id.tv_status);
        tvTip = headerView.findViewById(R.id.tv_tip);
        // Local badge captured by the memory-card listener, which hides it on the first tap.
        TextView tvMemory = headerView.findViewById(R.id.tv_memory);
        //内存清理
        headerView.findViewById(R.id.card_memory).setOnClickListener(v -> {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
            // The result decides between MemoryCleanActivity and CompleteActivity and is also
            // stored through setPermissionState.
            boolean hasPermission = CleanPermissions.hasPermissions(requireContext());
            if (hasPermission) {
                CleanPermissions.setPermissionState(requireContext(),true);
                MemoryCleanActivity.launch(requireContext());
            } else {
                CleanPermissions.setPermissionState(requireContext(),false);
                CompleteActivity.startWithTypeAndHint(requireContext(), StringCrypto.decrypt(""), false);
            }
            // The badge is hidden only once, and a false preference value is written at the same
            // time.
            if(tvMemory.getVisibility() == View.VISIBLE){
                tvMemory.setVisibility(View.GONE);
                PrefsUtils.putPreference(requireContext(), StringCrypto.decrypt(""), false);
            }
        });
        headerView.findViewById(R.id.card_virus).setOnClickListener(v -> {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
            VirusScanningActivity.launchScanning(requireContext());
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_main;
    }

    /**
     * 确保条件满足 状态正确开始扫描
     */
    public final void checkPermissionAndStart() {
        // With both permissions, a tap opens RubbishActivity unless a scan is running, in which
        // case it only refreshes the header. Without them, a non-cancelable dialog request with
        // code 7 and a settings guide is made, and only a grant calls back.
        boolean hasPermission = PermissionUtils.hasPermissions(requireActivity(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        if (hasPermission) {
            PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
            if (!isCleaning) {
                RubbishActivity.open(requireActivity());
            } else {
                refreshState();
            }
        } else {
            PermissionBuilder builder = Permissions.with(requireActivity());
            builder.setMode(RequestMode.DIALOG);
            builder.setFallbackActivity(DefaultPermissionActivity.class);
            builder.setPermissionActivity(CustomizePermissionActivity.class);
            builder.setRequestCode(7);
            builder.setPermissions(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            builder.setCancelable(false);
            builder.setShowSettingsGuide(true);
            // No denial callback is set, so after a refusal the header keeps the permission prompt
            // drawn by refreshState.
            builder.onGranted(this::onPermissionsGranted); //权限申请成功
            builder.request();
        }
    }

    private void onPermissionsGranted(List<String> list) {
        refreshState();
    }

    public static int getMsgWhat() {
        return msgWhat;
    }

    /**
     * 刷新状态
     */
    public final void refreshState() {
        // Without permission, it shows the auth text and leaves permissionState unchanged, so a
        // later refresh with permission still redraws. The checks run in order, rubbish cooldown
        // first: both inactive gives state 1, only the rubbish cooldown active gives 3, and both
        // active gives 4.
        boolean hasPermission =
                PermissionUtils.hasPermissions(MainFragment.this.requireContext(), StringCrypto.decrypt(""), StringCrypto.decrypt(""));
        if (!hasPermission) {
            tvStatus.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.GONE);
            tvUnit.setVisibility(View.GONE);
            tvStatus.setText(getString(R.string.str_main_auth_text));
            return;
        }
        if (!FeatureHelper.isRubbishCleanCooldownActive(requireActivity())) {
            // Without this guard every onResume would restart the scan or redraw the same state.
            if (permissionState != 1) {
                permissionState = 1;
                startScan();
            }
        } else if (!FeatureHelper.isCpuCoolCooldownActive(requireActivity())) {
            if (permissionState != 3) {
                permissionState = 3;
                showTemperatureState();
            }
        } else {
            if (permissionState != 4) {
                permissionState = 4;
                showCleanMoreState();
            }
        }
    }

    /**
     * Shows the temperature stored at call time; later broadcasts update tvValue because
     * permissionState is already 3. The button opens CPUCoolActivity.
     */
    public final void showTemperatureState() {
        ivIcon.setImageResource(R.drawable.ic_main_broom);
        tvHint.setVisibility(View.GONE);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(StringCrypto.decrypt(""));
        btnAction.setOnClickListener(this::onCpuCoolClick);
        tvStatus.setText(StringCrypto.decrypt(""));
        tvValue.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        tvValue.setText(String.valueOf(temperature));
        tvUnit.setText(StringCrypto.decrypt(""));
    }

    private void onCpuCoolClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        CPUCoolActivity.launch(requireActivity());
    }

    /**
     * The button is hidden here, yet its label and listener are still set.
     */
    public final void showCleanMoreState() {
        tvStatus.setVisibility(View.VISIBLE);
        tvValue.setVisibility(View.GONE);
        tvUnit.setVisibility(View.GONE);
        tvStatus.setText(getString(R.string.cool_clean));
        ivIcon.setImageResource(R.drawable.ic_mail_down);
        tvHint.setVisibility(View.GONE);
        tvTip.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        btnAction.setText(StringCrypto.decrypt(""));
        btnAction.setOnClickListener(this::onCleanMoreClick);
    }

    private void onCleanMoreClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        CleanMoreActivity.Companion.start(requireActivity());
    }

    /**
     * Static accessors used by the temperature receiver; the setter returns the value it stored.
     */
    public static int getTemperature(MainFragment mainFragment) {
        return mainFragment.temperature;
    }
    public static int setTemperature(MainFragment mainFragment,int temperature) {
        mainFragment.temperature = temperature;
        return temperature;
    }

    /**
     * The icon, hint and button are reset even when a scan is already running, and then the method
     * returns early. A new scan sets isCleaning, clears rubbishReady before scanStorage starts,
     * and points the button at checkPermissionAndStart, which only refreshes while isCleaning is
     * true.
     */
    public final void startScan() {
        ivIcon.setImageResource(R.drawable.ic_main_broom);
        tvHint.setVisibility(View.VISIBLE);
        btnAction.setVisibility(View.GONE);
        if (isCleaning) {
            return;
        }
        isCleaning = true;
        tvStatus.setText(StringCrypto.decrypt(""));
        tvValue.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        tvValue.setText(StringCrypto.decrypt(""));
        tvUnit.setText(StringCrypto.decrypt(""));
        // This must be false before the scan starts, or the 1008 progress events would be dropped.
        rubbishReady = false;
        RubbishScanner.scanStorage(requireActivity(), this::onRubbishScanned);
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setText(StringCrypto.decrypt(""));
        btnAction.setOnClickListener(this::onScanClick);
    }

    private void onScanClick(View view) {
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        checkPermissionAndStart();
    }

    /**
     * Clears both flags first, so a later tap opens RubbishActivity, and replaces the shared list.
     * A non-empty result sums getMb of its first four entries and posts the formatted total to the
     * main-thread handler. A null or empty result leaves the list empty and the header text
     * unchanged.
     */
    private void onRubbishScanned(ArrayList rubbishScannedList) {
        isCleaning = false;
        rubbishReady=true;
        rubbishList.clear();
        if (rubbishScannedList != null && rubbishScannedList.size() > 0) {
            rubbishList.addAll(rubbishScannedList);
            long totalSize = ((RubbishUiModel) rubbishScannedList.get(0)).getMb()
                    + ((RubbishUiModel) rubbishScannedList.get(1)).getMb()
                    + ((RubbishUiModel) rubbishScannedList.get(2)).getMb()
                    + ((RubbishUiModel) rubbishScannedList.get(3)).getMb();
            // Sending through the handler applies the text on the main looper, whatever thread the
            // scanner calls back on.
            Message message = new Message();
            message.what = msgWhat;
            message.obj = SizeFormatter.formatSize(totalSize);
            handler.sendMessage(message);
        }
    }

    /**
     * Splits the formatted size at the last occurrence of a separator string. Text before it goes
     * to tvValue, and text after it goes to tvUnit, skipping the separator's own length; onEvent
     * repeats this split for progress sizes.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == msgWhat) {
                String sizeText = (String) msg.obj;
                tvValue.setText(sizeText.substring(0, sizeText.lastIndexOf(StringCrypto.decrypt(""))));
                tvUnit.setText(sizeText.substring(sizeText.lastIndexOf(StringCrypto.decrypt("")) + StringCrypto.decrypt("").length()));
            }
        }
    };
    /**
     * Ignores null intents and other actions.
     */
    public BroadcastReceiver temperatureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            requireActivity();
            String action = intent.getAction();
            if (StringCrypto.decrypt("").equals(action)) {
                try {
                    // The int extra defaults to -1 and is divided by 10 with integer division, so
                    // 375 gives 37 and a missing extra gives 0.
                    setTemperature(MainFragment.this, intent.getIntExtra(StringCrypto.decrypt(""),-1) / 10);
                    // The text changes only while the temperature state is on screen; in other
                    // states only the field is updated.
                    if (getPermissionState(MainFragment.this)==3) {
                        tvValue.setText(String.valueOf(getTemperature(MainFragment.this)));
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    public static int getPermissionState(MainFragment mainFragment) {
        return mainFragment.permissionState;
    }

    /**
     * Undoes both registrations from initView and resets RubbishCleaner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().unregisterReceiver(temperatureReceiver);
        RubbishCleaner.reset();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Event 1014 refreshes the header and empties the shared list. Event 1008 carries a running
     * size in the second element of its value, which is shown only while a scan is in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairEvent event) {
        if (event.getIndex() == 1014) {
            refreshState();
            if (rubbishList != null) rubbishList.clear();
        }
        if (event.getIndex() == 1008) {
            if (rubbishReady) return;
            String sizeText = SizeFormatter.formatSize((Long) event.getValue().second);
            tvValue.setText(sizeText.substring(0, sizeText.lastIndexOf(StringCrypto.decrypt(""))));
            tvUnit.setText(sizeText.substring(sizeText.lastIndexOf(StringCrypto.decrypt("")) + StringCrypto.decrypt("").length()));
        }
    }

    /**
     * Re-evaluates the header on every resume; the permissionState guard keeps an unchanged state
     * from being redrawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    /**
     * The null check covers calls made before the view is bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mRecyclerView != null) {
                try {
                    mRecyclerView.updateState(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
