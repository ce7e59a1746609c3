package com.lanravik.gjql.adapter.holder;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Keep;

import app.feature.pair.PairEvent;
import app.util.FeatureHelper;
import app.module.main.util.prefs.store.CleanPermissions;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VirusKillingViewHolder extends BaseViewHolder {
    public TextView titleView;
    public Button actionButton;

    protected VirusKillingViewHolder() {
        super(null, null);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void refreshTexts() {
        String titleText = itemView.getContext().getString(R.string.virus_item_title);
        String actionText = itemView.getContext().getString(R.string.virus_action_scan);
        Context context = itemView.getContext().getApplicationContext();
        if (FeatureHelper.hasStoredTimestamp(context)) {
            int virusCount = CleanPermissions.getRiskCount(itemView.getContext());
            if (virusCount == 0) {
                titleText = itemView.getContext().getString(R.string.virus_item_title_none);
            } else {
                titleText = itemView.getContext().getString(R.string.virus_item_title_count, String.valueOf(CleanPermissions.getRiskCount(itemView.getContext())));
                actionText = itemView.getContext().getString(R.string.virus_action_handle);
            }
        }
        titleView.setText(titleText);
        actionButton.setText(actionText);
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renderUiChanged(PairEvent event) {
        if (event.getIndex() == 1002
                || event.getIndex() == 1004
                || event.getIndex() == 1005
                || event.getIndex() == 1006) {
            refreshTexts();
        }
    }

}
