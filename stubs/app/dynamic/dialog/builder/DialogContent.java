// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder;

import android.text.Spanned;
import android.text.SpannableString;

import app.dynamic.dialog.builder.model.span.ClickRange;
import app.dynamic.dialog.builder.style.TextColor;

/** The body of a dialog: a title, a text with clickable ranges, and an optional check box line. */
public final class DialogContent {

    public String title;
    public CharSequence text;
    public boolean clickable;
    public String checkText;
    public TextColor checkColor;

    public static DialogContent create() {
        return new DialogContent();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(CharSequence content, ClickRange... ranges) {
        SpannableString spannable = new SpannableString(content);
        for (ClickRange range : ranges) {
            // a range past the end of the text has nothing to mark
            if (range.end <= spannable.length()) {
                spannable.setSpan(range, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                clickable = true;
            }
        }
        this.text = spannable;
    }

    public void setCheckText(String checkText, TextColor color) {
        this.checkText = checkText;
        this.checkColor = color;
    }
}
