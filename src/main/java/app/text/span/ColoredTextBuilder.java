/*
 * Builds spannable text from a TextView's trimmed current text, and colors the characters from
 * start to end with one foreground span.
 */
package app.text.span;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ColoredTextBuilder extends SpannableStringBuilder {
    public ColoredTextBuilder(TextView textView, int color, int start, int end, int flags) {
        super(textView.getText().toString().trim());
        setSpan(new ForegroundColorSpan(color), start, end, flags);
    }
}
