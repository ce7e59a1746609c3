// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.model.span;

import android.text.style.ClickableSpan;
import android.view.View;

import app.dynamic.dialog.builder.listener.action.ActionListener;

/** A clickable part [start, end) of a dialog's text. */
public final class ClickRange extends ClickableSpan {

    public final int start;
    public final int end;
    private final ActionListener<View> listener;

    public ClickRange(int start, int end, ActionListener<View> listener) {
        this.start = start;
        this.end = end;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.invoke(widget);
    }
}
