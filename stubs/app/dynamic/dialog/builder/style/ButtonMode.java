// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.style;

/** Which buttons the dialog shows. */
public enum ButtonMode {
    BOTH
}
