/*
 * Confirmation dialog built on BaseDialog: it supplies the dialog_per_ensure layout, colours part
 * of the content text and registers itself as the click listener for the problem link, the confirm
 * button and the help icon. Each hook reads getView() and skips its work when the view or the
 * target widget is missing. Every tap dismisses the dialog first. Help and problem taps log a page
 * click and open ProblemActivity. A confirm tap logs a click, stores a true preference flag and
 * calls the EnsureCallback given to the constructor.
 */
package com.lanravik.gjql.dialog;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.StringCrypto;
import app.text.span.ColoredTextBuilder;
import app.util.PrefsUtils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.BaseDialog;
import com.lanravik.gjql.bi.track.page.PageClickType;
import com.lanravik.gjql.bi.track.page.PageTrackUtils;
import com.lanravik.gjql.ui.activity.permission.ProblemActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PerEnsureDialog extends BaseDialog implements View.OnClickListener {
  public Map<Integer, View> viewCache;

  /**
   * onClick calls onEnsure on this without a null check, so the constructor argument must not be
   * null for confirm to work.
   */
  public EnsureCallback listener;

  public PerEnsureDialog(EnsureCallback callback) {
    super();
    this.viewCache = new LinkedHashMap<>();

    this.listener = callback;
  }

  @Override public void clearViewCache() {
    viewCache.clear();
  }

  @Override public void applyClickableSpans() {
    View view = getView();
    TextView textView;
    if (view == null) {
      textView = null;
    } else {
      textView = view.findViewById(R.id.per_ensure_content);
    }
    // Nothing happens when the view or TextView is absent or the current text is empty.
    if (textView != null && !TextUtils.isEmpty(textView.getText())) {
      // Colour the characters from index 5 to 10 of the text
      ColoredTextBuilder coloredTextBuilder = new ColoredTextBuilder(textView, ContextCompat.getColor(requireContext(), R.color.per_ensure_highlight), 5, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // LinkMovementMethod lets clickable spans in the text receive taps; setText then replaces
      // the plain text with the built, spanned text.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
      textView.setText(coloredTextBuilder);
    }
  }

  /**
   * Each of the three views is looked up separately, and this dialog is attached as listener only
   * to those found, so a layout lacking one of them is tolerated.
   */
  @Override public void bindClickListeners() {
    View view = getView();
    TextView textView;
    if (view == null) {
      textView = null;
    }else {
      textView = view.findViewById(R.id.per_ensure_problem);
    }
    if (textView != null) {
      textView.setOnClickListener(this);
    }
    View confirmRoot = getView();
    TextView confirmView;
    if (confirmRoot == null) {
      confirmView = null;
    }else {
      confirmView = confirmRoot.findViewById(R.id.per_ensure_confirm);
    }
    if (confirmView != null) {
      confirmView.setOnClickListener(this);
    }
    View helpRoot = getView();
    ImageView imageView;
    if (helpRoot == null) {
      imageView = null;
    }else {
      imageView = helpRoot.findViewById(R.id.per_ensure_help_icon);
    }
    if (imageView != null) {
      imageView.setOnClickListener(this);
    }
  }

  @Override public int getLayoutId() { return R.layout.dialog_per_ensure; }

  @Override public void onClick(View v) {
    // Dismissal comes before the switch, so every tap closes the dialog, including one on an id
    // that no case matches.
    dismiss();
    switch (v.getId()) {
      case R.id.per_ensure_help_icon:
      // The help icon and the problem link share one branch: both record the same click event and
      // open ProblemActivity.
      case R.id.per_ensure_problem:
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        ProblemActivity.launch(requireContext());
        break;
      case R.id.per_ensure_confirm:
        PageTrackUtils.trackElement(requireActivity(), PageClickType.APP_CLICK.getEventName(), StringCrypto.decrypt(""));
        // The flag is saved before onEnsure runs, so the callback can already read the stored true
        // value.
        PrefsUtils.putPreference(requireContext(), StringCrypto.decrypt(""), true);
        this.listener.onEnsure();
        break;
      default:
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  /**
   * The caller implements this to react to a confirm tap; it is the only outcome the dialog
   * reports back.
   */
  public abstract interface EnsureCallback {
    public abstract void onEnsure();
  }
}
