/*
 * Binds the game_list view of a GameBoosterDetailActivity into rvGameList, requiring it to exist
 * under source and to be an LRecyclerView; unbind does nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import butterknife.internal.Utils;

import app.core.StringCrypto;

public class GameBoosterDetailActivity_ViewBinding implements Unbinder
{

    public GameBoosterDetailActivity_ViewBinding(GameBoosterDetailActivity target, View source)
    {
        target.rvGameList = Utils.findRequiredViewAsType(source, R.id.game_list, StringCrypto.decrypt(""), LRecyclerView.class);
    }

    @Override
    public void unbind()
    {
    }

}
