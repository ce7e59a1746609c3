/*
 * Binds the app list fragment to its layout: five required views are looked up by id and stored in
 * its fields, and two clickable views are wired to selectClick and uninstall. A layout missing any
 * of these ids makes the constructor throw.
 */
package com.lanravik.gjql.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllAppFragment_ViewBinding implements Unbinder {
  public AllAppFragment_ViewBinding(AllAppFragment fragment, View view) {
    fragment.mLayout = Utils.findRequiredViewAsType(view, R.id.layout, StringCrypto.decrypt(""), LinearLayout.class);
    fragment.mNoApp = Utils.findRequiredViewAsType(view, R.id.noRecord, StringCrypto.decrypt(""), TextView.class);
    fragment.mTotalApp = Utils.findRequiredViewAsType(view, R.id.tx_total_count, StringCrypto.decrypt(""), TextView.class);
    fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.mRecyclerView, StringCrypto.decrypt(""), LRecyclerView.class);
    fragment.mICheckBox = Utils.findRequiredViewAsType(view, R.id.iv_ckb, StringCrypto.decrypt(""), ImageView.class);
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been processed, so a fast double tap runs selectClick once.
    Utils.findRequiredView(view, R.id.layout_select, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.selectClick();
      }
    });
    // Same debounced wiring for the uninstall button.
    Utils.findRequiredView(view, R.id.btn_uninstall, StringCrypto.decrypt("")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.uninstall();
      }
    });
  }

  /**
   * Does nothing; fields and listeners stay set after unbinding.
   */
  public void unbind() {
  }
}
