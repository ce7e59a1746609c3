/*
 * Attaches the app reset fragment's four list views to its fields by resource id. Each lookup is
 * required and type-checked, so a layout without one of these ids fails when the binding is
 * created. It wires no clicks, and unbind does nothing.
 */
package com.lanravik.gjql.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class AppResetFragment_ViewBinding implements Unbinder {
  public AppResetFragment_ViewBinding(AppResetFragment fragment, View view) {
    fragment.mLayout = Utils.findRequiredViewAsType(view, R.id.layout, StringCrypto.decrypt(""), LinearLayout.class);
    fragment.mNoApp = Utils.findRequiredViewAsType(view, R.id.noRecord, StringCrypto.decrypt(""), TextView.class);
    fragment.mTotalApp = Utils.findRequiredViewAsType(view, R.id.tx_total_count, StringCrypto.decrypt(""), TextView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, StringCrypto.decrypt(""), LRecyclerView.class);
  }

  public void unbind() {
  }
}
