/*
 * Computes per-item offsets so that a grid with spanCount columns gets equal gaps between items.
 */
package app.cleaner.core.widget.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格等间距：spanCount 列，项与项之间留 spacing 像素，includeEdge 时四周也留。
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

    public SpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as ones being removed, keep their offsets
        // unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Assumes each item fills one span, so the column is the position modulo spanCount.
        // Example with 3 columns, 30 px and edges: left/right are 30/10, 20/20 and 10/30, so each
        // inner gap is 10+20=30. Without edges they are 0/20, 10/10 and 20/0.
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
