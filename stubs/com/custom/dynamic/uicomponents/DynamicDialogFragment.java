// Stand-in for the maker's in-house dialog library (not available here).
package com.custom.dynamic.uicomponents;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.model.DialogData;
import app.dynamic.dialog.builder.style.ButtonMode;
import app.dynamic.dialog.builder.style.DialogButton;

/** The dialog built by DialogBuilder: icon, title, content (with its clickable ranges), check box and buttons. */
public class DynamicDialogFragment extends BaseDialogFragment<DialogData> {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);

        if (data.icon != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(data.icon);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            root.addView(icon, params);
        }
        root.addView(text(context, data.title, 18, true));

        CheckBox check = null;
        DialogContent content = data.content;
        if (content != null) {
            if (content.title != null) {
                root.addView(text(context, content.title, 16, true));
            }
            if (content.text != null) {
                TextView message = text(context, content.text, 14, false);
                if (content.clickable) {
                    message.setMovementMethod(LinkMovementMethod.getInstance());
                }
                root.addView(message);
            }
            if (content.checkText != null) {
                check = new CheckBox(context);
                check.setText(content.checkText);
                check.setTextColor(content.checkColor.color);
                root.addView(check);
            }
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (data.buttonMode == ButtonMode.BOTH) {
            buttons.addView(button(context, data.negativeText, android.R.string.cancel, DialogButton.NEGATIVE));
        }
        final Button positive = button(context, data.positiveText, android.R.string.ok, DialogButton.POSITIVE);
        if (data.positiveStyle != null) {
            positive.setTextColor(data.positiveStyle.color);
        }
        buttons.addView(positive);
        if (check != null) {
            // the positive button works only once the check box is ticked
            positive.setEnabled(false);
            check.setOnCheckedChangeListener((view, checked) -> positive.setEnabled(checked));
        }
        root.addView(buttons);

        Dialog dialog = new Dialog(context, getTheme());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(Context context, CharSequence value, int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sizeSp);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        view.setPadding(0, 0, 0, (int) (12 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    private Button button(Context context, String label, int defaultLabel, final DialogButton which) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(label != null ? label : context.getString(defaultLabel));
        button.setOnClickListener(view -> {
            if (data.autoDismiss) {
                dismiss();
            }
            if (data.listener != null) {
                data.listener.invoke(which);
            }
        });
        return button;
    }
}
