package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

/**
 * VirusKillingActivity的控件绑定类
 */
public class VirusKillingActivity_ViewBinding implements Unbinder {
    public VirusKillingActivity_ViewBinding(VirusKillingActivity target, View source) {
        target.virusResultList = Utils.findRequiredViewAsType(source, R.id.virus_result_list, StringCrypto.decrypt(""), LRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.virus_deal_all, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDealAllClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
