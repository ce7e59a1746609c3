package com.lanravik.gjql.ui.activity;

import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanravik.adsstatebaidupit.temp.IAccessibilityService;
import com.lanravik.gjql.R;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.VirusUiModel;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.permission.request.Permissions;
import app.permission.request.option.RequestMode;
import app.permission.request.builder.PermissionBuilder;
import app.permission.PermissionUtils;
import lib.app.base.state.permission.PermissionRequestState;
import app.core.StringCrypto;
import app.adapter.VirusAdapter;
import app.cleaner.core.base.BaseActivity;
import app.util.PrefsUtils;
import app.feature.pair.PairEvent;
import app.module.main.util.prefs.store.CleanPermissions;
import app.module.main.view.decoration.virus.VirusItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现病毒列表界面
 */
public class VirusKillingActivity extends BaseActivity {

    // 每次处理会删除一个item position是这个item位置
    public Integer position;
    public VirusAdapter adapter;

    @BindView(R.id.virus_result_list)
    public LRecyclerView virusResultList;

    public TextView virusNumber;

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        // 初始化tooblbar
        showIcon();
        setTitleText(getString(R.string.virus_killing));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                1, StaggeredGridLayoutManager.VERTICAL);//1个列  垂直方向
        virusResultList.setLayoutManager(layoutManager);
        VirusItemDecoration decoration = new VirusItemDecoration(this);
        virusResultList.addItemDecoration(decoration);
        List<VirusUiModel> viruses = new ArrayList<>();
        if (CleanPermissions.hasFirstRisk(getApplicationContext())) {
            viruses.add(new VirusUiModel().setVirusType(VirusUiModel.VirusType.PRIVACY));
        }
        if (CleanPermissions.hasSecondRisk(getApplicationContext())) {
            viruses.add(new VirusUiModel().setVirusType(VirusUiModel.VirusType.NETWORK));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean accessibilityGranted = PermissionUtils.isAccessibilityServiceEnabled(this, IAccessibilityService.class);
            if (!accessibilityGranted) {
                viruses.add(new VirusUiModel().setVirusType(VirusUiModel.VirusType.SECURITY));
            }
        }

        adapter = new VirusAdapter(viruses);
        virusResultList.setAdapter(adapter);
        // 病毒数量
        View header = LayoutInflater.from(this).inflate(R.layout.header_running_applist, null);
        virusNumber = header.findViewById(R.id.appNum);
        virusNumber.setText(getString(R.string.virus_remain, String.valueOf(CleanPermissions.getRiskCount(getApplicationContext()))));
        virusResultList.addHeaderView(header);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_virus_killing;
    }

    public final void finishWithResult() {
        PrefsUtils.putPreference(this, StringCrypto.decrypt(""), System.currentTimeMillis());
        CleanPermissions.clearAllRisks(getApplicationContext());
        EventBus.getDefault().post(new PairEvent<>(1002, new Pair<>("", "")));
        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));
        finish();
    }

    private void onPermissionGranted(List<String> granted) {
        PermissionRequestState.setRequesting(false);
        finishWithResult();
        EventBus.getDefault().post(new PairEvent<>(1006, new Pair<>("", "")));
    }

    private void onPermissionDenied(List<String> denied) {
        PermissionRequestState.setRequesting(false);
        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));
        finish();
    }

    private void cleanAndRequestPermissions() {
        CleanPermissions.clearSecondRisk(getApplicationContext());
        refreshResultList(1);
        new Handler().postDelayed(this::requestPermissions, 1000);
    }

    private void cleanAndRecheck() {
        CleanPermissions.clearFirstRisk(getApplicationContext());
        refreshResultList(1);
        new Handler().postDelayed(this::cleanAndRequestPermissions, 1000);
    }

    @OnClick
    public void onDealAllClick() {
        PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                StringCrypto.decrypt(""));
        showLoading();
        new Handler().postDelayed(this::cleanAndRecheck, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onItemClick(PairEvent<Integer, Integer> onItemClickEvent) {
        if (onItemClickEvent.getIndex() == 2001 ||
                onItemClickEvent.getIndex() == 2002 ||
                onItemClickEvent.getIndex() == 2003) {
            Pair<Integer, Integer> value = onItemClickEvent.getValue();
            position = value.first;
        }

        if (onItemClickEvent.getIndex() == 2001) {
            CleanPermissions.clearFirstRisk(getApplicationContext());
            EventBus.getDefault().post(new PairEvent<>(1004, new Pair<>("", "")));
        } else if (onItemClickEvent.getIndex() == 2002) {
            CleanPermissions.clearSecondRisk(getApplicationContext());
            EventBus.getDefault().post(new PairEvent<>(1005, new Pair<>("", "")));
        } else if (onItemClickEvent.getIndex() == 2003) {
            PermissionRequestState.setRequesting(true);
            PermissionBuilder request = Permissions.with(this);
            request.setMode(RequestMode.DIALOG);
            request.setFallbackActivity(DefaultPermissionActivity.class);
            request.setShowSettingsGuide(true);
            request.onGranted(granted -> onPermissionGranted(granted));
            request.onDenied(denied -> onPermissionDenied(denied));
            request.request();
            return;
        } else {
            return;
        }
        refreshResultList(position);
    }

    public final void refreshResultList(int position) {
        adapter.removeVirus(position - 1);
        virusResultList.notifyItemChanged(position);
        EventBus.getDefault().post(new PairEvent<>(1002, new Pair<>("", "")));
        virusNumber.setText(getString(R.string.virus_remain, String.valueOf(CleanPermissions.getRiskCount(getApplicationContext()))));
    }

    private void requestPermissions() {
        hideLoading();
        PermissionRequestState.setRequesting(true);
        PermissionBuilder request = Permissions.with(this);
        request.setMode(RequestMode.DIALOG);
        request.setFallbackActivity(DefaultPermissionActivity.class);
        request.setShowSettingsGuide(true);
        request.onGranted(granted -> onFirstPermissionGranted(granted));
        request.onDenied(denied -> onFirstPermissionDenied(denied));
        request.request();
    }

    private void onFirstPermissionGranted(List<String> granted) {
        PermissionRequestState.setRequesting(false);
        finishWithResult();
        EventBus.getDefault().post(new PairEvent<>(1006,
                new Pair<>("", "")));
    }

    private void onFirstPermissionDenied(List<String> denied) {
        PermissionRequestState.setRequesting(false);
        FinishAnimationActivity.start(this, StringCrypto.decrypt(""));
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
