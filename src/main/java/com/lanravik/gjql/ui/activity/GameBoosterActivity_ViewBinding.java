/*
 * Connects a GameBoosterActivity to its inflated layout in the constructor. Each required view is
 * looked up under source by id, cast to its widget type and stored in a field of the target. Three
 * views also get click listeners that call back into the activity: the booster button runs
 * gameBooster(), while both the selected-games container and the add button run selectGame(). All
 * the target's fields are set once the constructor returns, so the activity can use them from then
 * on.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class GameBoosterActivity_ViewBinding implements Unbinder
{

    public GameBoosterActivity_ViewBinding(final GameBoosterActivity target, View source)
    {
        // Holds each view that also needs a click listener, so it is reused for the booster
        // button, the selected container and the add button in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.game_booster_btn, StringCrypto.decrypt(""));
        target.btnBooster = Utils.castView(view, R.id.game_booster_btn, StringCrypto.decrypt(""), LinearLayout.class);
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap starts the booster once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.gameBooster();
            }

        });
        target.rvSelectedGameList = Utils.findRequiredViewAsType(source, R.id.game_selected_list, StringCrypto.decrypt(""), RecyclerView.class);
        target.llAddGameContainer = Utils.findRequiredViewAsType(source, R.id.game_add_container, StringCrypto.decrypt(""), LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.game_selected_container, StringCrypto.decrypt(""));
        target.llSelectedGameContainer = Utils.castView(view, R.id.game_selected_container, StringCrypto.decrypt(""), LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)
            {
                target.selectGame();
            }

        });
        target.tvAddGameTips = Utils.findRequiredViewAsType(source, R.id.game_add_tips, StringCrypto.decrypt(""), TextView.class);
        target.tvSelectedGameTips = Utils.findRequiredViewAsType(source, R.id.game_selected_tips, StringCrypto.decrypt(""), TextView.class);
        target.rlGameSpeedAds = Utils.findRequiredViewAsType(source, R.id.game_speed_ads, StringCrypto.decrypt(""), RelativeLayout.class);
        target.tvDoubleSpeedUp = Utils.findRequiredViewAsType(source, R.id.game_double_speed_up, StringCrypto.decrypt(""), TextView.class);
        target.tvFreeUse = Utils.findRequiredViewAsType(source, R.id.game_free_use, StringCrypto.decrypt(""), TextView.class);
        // The add button gets no field on the target; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.game_add_btn, StringCrypto.decrypt(""));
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
