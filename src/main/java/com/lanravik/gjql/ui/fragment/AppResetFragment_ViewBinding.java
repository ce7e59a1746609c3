package com.lanravik.gjql.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import k.b.Utils;

public class AppResetFragment_ViewBinding implements Unbinder {
  public AppResetFragment_ViewBinding(AppResetFragment fragment, View view) {
    fragment.mLayout = Utils.c(view, R.id.layout, StringCrypto.decrypt(""), LinearLayout.class);
    fragment.mNoApp = Utils.c(view, R.id.noRecord, StringCrypto.decrypt(""), TextView.class);
    fragment.mTotalApp = Utils.c(view, R.id.tx_total_count, StringCrypto.decrypt(""), TextView.class);
    fragment.mRecyclerView = Utils.c(view, R.id.mRecyclerView, StringCrypto.decrypt(""), LRecyclerView.class);
  }

  public void unbind() {
  }
}
