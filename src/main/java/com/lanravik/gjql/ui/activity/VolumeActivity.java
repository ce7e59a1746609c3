package com.lanravik.gjql.ui.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.FullBaseActivity;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.model.volume.VolumeMaxButtonUiModel;
import com.lanravik.gjql.model.volume.VolumeSuggestUiModel;
import com.lanravik.gjql.model.volume.VolumeUiModel;
import com.lanravik.gjql.uicomponents.widget.CircularLinesProgress;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.StringCrypto;
import app.module.main.adapter.VolumeSuggestAdapter;
import app.feature.pair.PairEvent;
import app.module.main.util.prefs.store.CleanPermissions;
import app.feature.volume.VolumeController;
import app.feature.volume.VolumeMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VolumeActivity extends FullBaseActivity implements VolumeMonitor.LevelListener {
    @BindView(R.id.volume_suggest_list)
    public RecyclerView volumeSuggestList;

    @BindView(R.id.volume_progress_text)
    public AppCompatTextView volumeProgressText;

    @BindView(R.id.volume_progress)
    public CircularLinesProgress volumeProgress;

    @BindView(R.id.volume_image)
    public AppCompatImageView volumeImage;

    @BindView(R.id.volume_increase_text)
    public AppCompatTextView volumeIncreaseText;

    public List<VolumeUiModel> volumeItems;

    public VolumeSuggestAdapter suggestAdapter;

    public VolumeMaxButtonUiModel maxButtonModel;

    public VolumeMonitor volumeObserver;

    public VolumeController volumeController;

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        showIcon();
        setTitleText(getString(R.string.title_volume_manager));
        init();
    }

    public final void init() {
        setupPlaceholder();
        setupVolumeViews();
        initSuggestItems();
        setupSuggestList();
    }

    public final void setupSuggestList() {
        volumeSuggestList.setItemAnimator(null);
        volumeSuggestList.setLayoutManager(new LinearLayoutManager(this));
        suggestAdapter = new VolumeSuggestAdapter(volumeItems);
        volumeSuggestList.setAdapter(suggestAdapter);
    }

    public final void setupVolumeViews() {
        maxButtonModel = new VolumeMaxButtonUiModel();
        volumeObserver = new VolumeMonitor(this);
        volumeObserver.setListener(this);
        volumeObserver.register();
        volumeController = new VolumeController(this);

        volumeProgressText.setText(MessageFormat.format(StringCrypto.decrypt(""),
                volumeController.getVolumePercent()));
        volumeProgress.setCurrentProgress(volumeController.getVolumePercent());
        updateIncreaseButton();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_volume;
    }

    public final void setupPlaceholder() {
    }

    public final void initSuggestItems() {
        volumeItems = new ArrayList<>();

        VolumeSuggestUiModel ringModel = new VolumeSuggestUiModel(R.drawable.volume_ring,
                StringCrypto.decrypt(""), 60, 0);
        VolumeSuggestUiModel noticeModel = new VolumeSuggestUiModel(R.drawable.volume_notice,
                StringCrypto.decrypt(""), 80, 1);
        VolumeSuggestUiModel vibrateModel = new VolumeSuggestUiModel(R.drawable.volume_vibrate,
                StringCrypto.decrypt(""), 20, 2);
        VolumeSuggestUiModel muteModel = new VolumeSuggestUiModel(R.drawable.volume_mute, StringCrypto.decrypt(""), 0, 3);

        volumeItems.add(ringModel);
        volumeItems.add(noticeModel);
        volumeItems.add(vibrateModel);
        volumeItems.add(muteModel);
        volumeItems.add(maxButtonModel);
    }

    @Override
    public void onVolumeChanged(int level) {
        volumeProgressText.setText(MessageFormat.format(StringCrypto.decrypt(""), level));
        volumeProgress.setCurrentProgress(level);
        updateVolumeIcon(level);
        if (CleanPermissions.isVolumeBoosted(this) && level != 100) {
            maxButtonModel.setButtonStatus(getString(R.string.quick_boost));
            if (suggestAdapter != null) {
                suggestAdapter.notifyDataChanged();
            }
            volumeIncreaseText.setText(getString(R.string.volume_increase_quick_boost));
            CleanPermissions.setVolumeBoosted(this, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onSuggestItemClick(PairEvent<Integer, Integer> onItemClickEvent) {
        if (onItemClickEvent.getIndex() == 10011) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                    StringCrypto.decrypt(""));
            Pair<Integer, Integer> values = onItemClickEvent.getValue();
            Integer level = values.first;
            Integer position = values.second;
            if (level == null || position == null) {
                return;
            }
            if (position < 0) {
                position = 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    public void onMaxVolumeClick(PairEvent<Integer, Integer> onItemClickEvent) {
        if (onItemClickEvent.getIndex() == 10012) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringCrypto.decrypt(""));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            boolean ringerPermissionGranted = notificationManager.isNotificationPolicyAccessGranted();

            if (ringerPermissionGranted) {
                toggleVolumeLimit();
            } else {
                Intent intent = new Intent(StringCrypto.decrypt(""));
                startActivityForResult(intent, 1001);
            }
        }
    }

    public final boolean isSilentLevel(int position) {
        return position == 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(StringCrypto.decrypt(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    Toast.makeText(this,
                            StringCrypto.decrypt(""),
                            Toast.LENGTH_LONG).show();
                } else {
                    toggleVolumeLimit();
                }
            }
        }
    }

    public final void toggleVolumeLimit() {
        if (CleanPermissions.isVolumeBoosted(this) && volumeController.getVolumePercent() == 100) {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                    StringCrypto.decrypt(""));
            volumeController.setVolumesToSixtyPercent();
            maxButtonModel.setButtonStatus(getString(R.string.quick_boost));
            CleanPermissions.setVolumeBoosted(this, false);
            volumeIncreaseText.setText(getString(R.string.volume_increase_quick_boost));
        } else {
            PageTrackUtils.trackElement(this, PageClickType.APP_CLICK.getEventName(),
                    StringCrypto.decrypt(""));
            volumeController.setVolumesToMax();
            maxButtonModel.setButtonStatus(getString(R.string.volume_increase_status));
            CleanPermissions.setVolumeBoosted(this, true);
            volumeIncreaseText.setText(getString(R.string.volume_increase_disable));
        }
        suggestAdapter.notifyDataChanged();
    }

    public final void updateIncreaseButton() {
        if (CleanPermissions.isVolumeBoosted(this) && volumeController.getVolumePercent() == 100) {
            maxButtonModel.setButtonStatus(getString(R.string.volume_increase_status));
            volumeIncreaseText.setText(getString(R.string.volume_increase_disable));
        } else {
            maxButtonModel.setButtonStatus(getString(R.string.quick_boost));
            volumeIncreaseText.setText(getString(R.string.volume_increase_quick_boost));
        }
        updateVolumeIcon(volumeController.getVolumePercent());
    }

    public final void updateVolumeIcon(int volumeLevel) {
        int resId = isSilentLevel(volumeLevel) ? R.drawable.volume_silence : R.drawable.volume_activated;
        volumeImage.setImageDrawable(ContextCompat.getDrawable(this,
                resId));
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (volumeObserver != null) {
            volumeObserver.unregister();
        }
        super.onDestroy();
    }
}
