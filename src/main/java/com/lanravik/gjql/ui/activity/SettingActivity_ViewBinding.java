/*
 * Binds the six views of SettingActivity from the layout and fails when any is missing. Agreement,
 * privacy, rights and the update row each get a debounced click listener that passes the clicked
 * view to the shared onClick, which switches on its id. The update and version text views are only
 * assigned, and unbind does nothing.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(SettingActivity target, View source) {

    View view;
    // Each clickable view is found once, cast to its field type and given the listener; the same
    // local variable is then reused for the next view.
    view = Utils.findRequiredView(source, R.id.agreement, StringCrypto.decrypt(""));
    target.agreement = Utils.castView(view, R.id.agreement, StringCrypto.decrypt(""), TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, StringCrypto.decrypt(""));
    target.privacy = Utils.castView(view, R.id.privacy, StringCrypto.decrypt(""), TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights, StringCrypto.decrypt(""));
    target.rights = Utils.castView(view, R.id.rights, StringCrypto.decrypt(""), TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_layout, StringCrypto.decrypt(""));
    target.updateLayout = Utils.castView(view, R.id.update_layout, StringCrypto.decrypt(""), RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two have no click handling, so findRequiredViewAsType does the lookup and the cast in
    // one step.
    target.update = Utils.findRequiredViewAsType(source, R.id.update, StringCrypto.decrypt(""), TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, StringCrypto.decrypt(""), TextView.class);
  }

  @Override
  public void unbind() {
  }
}
