// Stand-in for the maker's in-house dialog library (not available here).
package lib.dynamic.dialog.param.item.text;

/** The part [start, end) of a DialogParamBuilder line to emphasise, in the given colour (null: the default one). */
public final class TextParam {

    public final int start;
    public final int end;
    public final Integer color;

    public TextParam(int start, int end, Integer color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
