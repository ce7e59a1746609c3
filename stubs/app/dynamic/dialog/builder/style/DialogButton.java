// Stand-in for the maker's in-house dialog library (not available here).
package app.dynamic.dialog.builder.style;

/** The dialog button that was pressed. */
public enum DialogButton {
    POSITIVE,
    NEGATIVE
}
