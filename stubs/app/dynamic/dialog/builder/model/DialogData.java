// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.model;

import app.dynamic.dialog.builder.DialogContent;
import app.dynamic.dialog.builder.listener.action.ActionListener;
import app.dynamic.dialog.builder.style.ButtonMode;
import app.dynamic.dialog.builder.style.ButtonStyle;
import app.dynamic.dialog.builder.style.DialogButton;

/** What DialogBuilder collected for DynamicDialogFragment to show. */
public final class DialogData {

    public String title;
    public int icon;
    public DialogContent content;
    public String positiveText;
    public String negativeText;
    public ButtonStyle positiveStyle;
    public ButtonMode buttonMode = ButtonMode.BOTH;
    public boolean cancelable = true;
    public boolean autoDismiss = true;
    public ActionListener<DialogButton> listener;
}
