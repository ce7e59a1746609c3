/*
 * Connects a security screen's fields to its layout. The constructor looks up eight views in the
 * given root by resource id, checks each view's class and stores it in the matching activity
 * field. Every lookup is required, so it must run on an inflated layout that has all eight ids.
 */
package com.lanravik.gjql.ui.activity.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

import butterknife.internal.Utils;

public class SecurityActivity_ViewBinding implements Unbinder {
  public SecurityActivity_ViewBinding(SecurityActivity activity, View view) {
    // A ButterKnife required lookup throws when the id is absent or the view has another class;
    // the string argument is only used in that failure message.
    activity.riskCountText = Utils.findRequiredViewAsType(view, R.id.riskCountText, StringCrypto.decrypt(""), TextView.class);
    activity.riskCountSubtitle = Utils.findRequiredViewAsType(view, R.id.riskCountSubtitle, StringCrypto.decrypt(""), TextView.class);
    activity.riskDoneStar = Utils.findRequiredViewAsType(view, R.id.riskDoneStar, StringCrypto.decrypt(""), ImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, StringCrypto.decrypt(""), RecyclerView.class);
    activity.mTopBg = Utils.findRequiredViewAsType(view, R.id.top_bg, StringCrypto.decrypt(""), AppCompatImageView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringCrypto.decrypt(""), Toolbar.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, StringCrypto.decrypt(""), TextView.class);
    activity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, StringCrypto.decrypt(""), AppCompatImageView.class);
  }

  /**
   * Does nothing, so the activity fields keep their views after unbinding.
   */
  public void unbind() {
  }
}
