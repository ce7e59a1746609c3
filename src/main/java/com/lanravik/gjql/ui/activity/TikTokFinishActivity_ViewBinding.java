/*
 * Binds the two titles, the share layout and the ads layout into TikTokFinishActivity by id, and
 * each lookup throws when the view is missing or has another type. A click on the share layout
 * goes to shareTo through a debouncing listener. unbind does nothing.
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

public class TikTokFinishActivity_ViewBinding implements Unbinder {
  public TikTokFinishActivity_ViewBinding(final TikTokFinishActivity target, View source) {
    target.bigTitle = Utils.findRequiredViewAsType(source, R.id.tv_big_title, StringCrypto.decrypt(""), TextView.class);
    target.smallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, StringCrypto.decrypt(""), TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.share_flbutton, StringCrypto.decrypt(""));
    target.shareButton = Utils.castView(view, R.id.share_flbutton, StringCrypto.decrypt(""), RelativeLayout.class);
    // Debouncing drops taps that come in quick succession, so one burst opens a single chooser
    // rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareTo();
      }
    });
    target.mAdsLayout = Utils.findRequiredViewAsType(source, R.id.ads_layout, StringCrypto.decrypt(""), RelativeLayout.class);
  }

  @Override
  public void unbind() {
  }
}
