// Stand-in for the maker's in-house dialog library (not available here).
package lib.dynamic.dialog.param;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import lib.dynamic.dialog.param.item.text.TextParam;

/** Builds a dialog text line by line, each line with its emphasised part. */
public final class DialogParamBuilder {

    private static final int EMPHASIS_COLOR = 0xFFF44336;

    private final SpannableStringBuilder text = new SpannableStringBuilder();

    public static DialogParamBuilder create() {
        return new DialogParamBuilder();
    }

    public void add(String line, TextParam param) {
        if (text.length() > 0) {
            text.append('\n');
        }
        int at = text.length();
        text.append(line);
        // a part past the end of the line has nothing to mark
        if (param.end <= line.length()) {
            int color = param.color != null ? param.color : EMPHASIS_COLOR;
            text.setSpan(new ForegroundColorSpan(color), at + param.start, at + param.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** The text to show, e.g. as DialogContent.setContent(builder.build()). */
    public CharSequence build() {
        return text;
    }
}
