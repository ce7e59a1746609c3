package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class GameBoosterActivity_ViewBinding implements Unbinder
{

    public GameBoosterActivity_ViewBinding(final GameBoosterActivity target, View source)
    {
        View view;
        view = Utils.findRequiredView(source, 2131361967, StringCrypto.decrypt(""));
        target.btnBooster = Utils.castView(view, 2131361967, StringCrypto.decrypt(""), LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.gameBooster();
            }

        });
        target.rvSelectedGameList = Utils.findRequiredViewAsType(source, 2131362686, StringCrypto.decrypt(""), RecyclerView.class);
        target.llAddGameContainer = Utils.findRequiredViewAsType(source, 2131362395, StringCrypto.decrypt(""), LinearLayout.class);
        view = Utils.findRequiredView(source, 2131362416, StringCrypto.decrypt(""));
        target.llSelectedGameContainer = Utils.castView(view, 2131362416, StringCrypto.decrypt(""), LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.selectGame();
            }

        });
        target.tvAddGameTips = Utils.findRequiredViewAsType(source, 2131362958, StringCrypto.decrypt(""), TextView.class);
        target.tvSelectedGameTips = Utils.findRequiredViewAsType(source, 2131363030, StringCrypto.decrypt(""), TextView.class);
        target.rlGameSpeedAds = Utils.findRequiredViewAsType(source, 2131362675, StringCrypto.decrypt(""), RelativeLayout.class);
        target.tvDoubleSpeedUp = Utils.findRequiredViewAsType(source, 2131362992, StringCrypto.decrypt(""), TextView.class);
        target.tvFreeUse = Utils.findRequiredViewAsType(source, 2131362995, StringCrypto.decrypt(""), TextView.class);
        view = Utils.findRequiredView(source, 2131362403, StringCrypto.decrypt(""));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.selectGame();
            }

        });
    }

    @Override
    public void unbind()
    {
    }

}
