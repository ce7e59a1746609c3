// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.style;

/** Colour of the positive button. */
public enum ButtonStyle {
    FRAMEWORK_DIALOG_POSITIVE_RED(0xFFF44336),
    FRAMEWORK_DIALOG_POSITIVE_BLUE(0xFF2196F3);

    public final int color;

    ButtonStyle(int color) {
        this.color = color;
    }
}
