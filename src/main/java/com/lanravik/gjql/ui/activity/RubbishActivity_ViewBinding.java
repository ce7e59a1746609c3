/*
 * Binds RubbishActivity's recycler and clear button from the inflated layout, failing when either
 * view is missing, and sends taps on the button to clearClick.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.FullBaseActivity_ViewBinding;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.core.StringCrypto;

public class RubbishActivity_ViewBinding extends FullBaseActivity_ViewBinding {
  public RubbishActivity_ViewBinding(RubbishActivity target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler, StringCrypto.decrypt(""), LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_clear, StringCrypto.decrypt(""));
    target.mClearButton = Utils.castView(view, R.id.btn_clear, StringCrypto.decrypt(""), Button.class);
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so clearClick is not run twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
  }
}
