/*
 * Reserves space after each item in getItemOffsets and fills that same space with a line in
 * onDraw, so both must use the same size and orientation.
 */
package app.main.core.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：每一项后面画一条细线。
 * dividerSize[0] 是纵向列表的线高，dividerSize[1] 是横向列表的线宽（像素）。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final int orientation;
    public final int size;
    public final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int[] dividerSize) {
        this.orientation = orientation;
        // Only one entry of dividerSize is read: index 0 for vertical lists and index 1 otherwise,
        // so horizontal use needs an array of at least two. Any orientation other than VERTICAL is
        // treated as horizontal.
        this.size = orientation == RecyclerView.VERTICAL ? dividerSize[0] : dividerSize[1];
        // One fixed opaque colour is used for every line.
        paint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are walked. Each line is drawn beneath the item content, starting
        // at the child's bottom or right edge and spanning size pixels.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
