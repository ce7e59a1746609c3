/*
 * Binds MainFragment's list view by id through findRequiredViewAsType, which throws if the view is
 * absent or of another type; unbind leaves the field set.
 */
package com.lanravik.gjql.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

public class MainFragment_ViewBinding implements Unbinder {
    public MainFragment_ViewBinding(MainFragment target, View source) {
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, StringCrypto.decrypt(""), LRecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
