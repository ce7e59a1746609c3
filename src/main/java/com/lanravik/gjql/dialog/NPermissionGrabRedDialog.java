/*
 * Shows the dialog_permission_grab_red layout as a dialog fragment and closes it when btn_ks_clear
 * is tapped. The view is inflated in onCreateView and wired in onViewCreated. In onStart, after
 * the framework has created the Dialog, its window gets a transparent background so only the
 * layout's own shapes are visible.
 */
package com.lanravik.gjql.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.lanravik.gjql.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NPermissionGrabRedDialog extends AppCompatDialogFragment {
  /**
   * Maps view ids to Views. It is emptied by clearViewCache in onDestroyView, so no cached View
   * outlives the fragment's view hierarchy.
   */
  public Map<Integer, View> viewCache;

  public NPermissionGrabRedDialog() {
    this.viewCache = new LinkedHashMap<>();
  }

  public static final void dismissOnClick(final NPermissionGrabRedDialog dialog, final View view) {
    dialog.dismiss();
  }

  public void clearViewCache() {
    viewCache.clear();
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_permission_grab_red, parent);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Clearing comes after super.onDestroyView, once the fragment has released its view.
    clearViewCache();
  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = this.getDialog();
    final Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The lambda passes the fragment itself, so the static helper can dismiss it.
    view.findViewById(R.id.btn_ks_clear).setOnClickListener(v -> dismissOnClick(this, v));
  }
}
