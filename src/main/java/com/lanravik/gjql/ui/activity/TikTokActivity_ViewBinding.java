/*
 * Binder in the Butter Knife style that finds the activity's four views and its clear button
 * inside the source view and casts each to its type. It also wires the button to clearClick
 * through a debouncing listener. unbind does nothing, so the target keeps its view references.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.views.recycleview.LRecyclerView;

import app.core.StringCrypto;

public class TikTokActivity_ViewBinding implements Unbinder {
  public TikTokActivity_ViewBinding(final TikTokActivity target, View source) {
    // findRequiredViewAsType throws when an id is missing or has another type; the string argument
    // is the description used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewTool, StringCrypto.decrypt(""), LRecyclerView.class);
    target.mUIFile = Utils.findRequiredViewAsType(source, R.id.tool_ui, StringCrypto.decrypt(""), TextView.class);
    target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.tool_total_size, StringCrypto.decrypt(""), TextView.class);
    target.mTotalUnit = Utils.findRequiredViewAsType(source, R.id.tool_total_unit, StringCrypto.decrypt(""), TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_button, StringCrypto.decrypt(""));
    target.mClearButton = Utils.castView(view, R.id.clear_button, StringCrypto.decrypt(""), Button.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps starts the
    // animation only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
