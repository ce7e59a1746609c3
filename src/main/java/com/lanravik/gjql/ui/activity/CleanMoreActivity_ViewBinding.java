/*
 * Assigns CleanMoreActivity's five view fields by finding each id under the given root view and
 * checking its type. ButterKnife.bind creates this object, so it must run after setContentView has
 * inflated those ids.
 */
package com.lanravik.gjql.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanravik.gjql.R;

import app.core.StringCrypto;

public final class CleanMoreActivity_ViewBinding implements Unbinder {
  public CleanMoreActivity_ViewBinding(CleanMoreActivity cleanMoreActivity, View view) {
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string argument only names the field in that error.
    cleanMoreActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, StringCrypto.decrypt(""), RecyclerView.class);
    cleanMoreActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, StringCrypto.decrypt(""), TextView.class);
    cleanMoreActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, StringCrypto.decrypt(""), Toolbar.class);
    cleanMoreActivity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, StringCrypto.decrypt(""), TextView.class);
    cleanMoreActivity.toolbarBack = Utils.findRequiredViewAsType(view, R.id.toolbar_back, StringCrypto.decrypt(""), AppCompatImageView.class);
  }

  /**
   * Leaves all five fields assigned and releases nothing.
   */
  @Override
  public void unbind() {
  }
}
