// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.style;

/** Colour of a dialog text line. */
public enum TextColor {
    GREEN(0xFF19B36B);

    public final int color;

    TextColor(int color) {
        this.color = color;
    }
}
