// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder;

import com.custom.dynamic.uicomponents.BaseDialogFragment;
import com.custom.dynamic.uicomponents.DynamicDialogFragment;

import app.dynamic.dialog.builder.listener.action.ActionListener;
import app.dynamic.dialog.builder.model.DialogData;
import app.dynamic.dialog.builder.style.ButtonMode;
import app.dynamic.dialog.builder.style.ButtonStyle;
import app.dynamic.dialog.builder.style.DialogButton;

/** Collects what a dialog shows, then builds the DialogFragment that shows it. */
public final class DialogBuilder {

    private final DialogData data = new DialogData();

    public static DialogBuilder create(String title) {
        DialogBuilder builder = new DialogBuilder();
        builder.data.title = title;
        return builder;
    }

    public void setIcon(int icon) {
        data.icon = icon;
    }

    public void setContent(DialogContent content) {
        data.content = content;
    }

    public void setPositiveStyle(ButtonStyle style) {
        data.positiveStyle = style;
    }

    public void setPositiveText(String text) {
        data.positiveText = text;
    }

    public void setNegativeText(String text) {
        data.negativeText = text;
    }

    public void setButtonMode(ButtonMode mode) {
        data.buttonMode = mode;
    }

    public void setCancelable(boolean cancelable) {
        data.cancelable = cancelable;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        data.autoDismiss = autoDismiss;
    }

    public void setOnButtonClickListener(ActionListener<DialogButton> listener) {
        data.listener = listener;
    }

    public BaseDialogFragment<DialogData> build() {
        DynamicDialogFragment fragment = new DynamicDialogFragment();
        fragment.setData(data);
        fragment.setCancelable(data.cancelable);
        return fragment;
    }
}
