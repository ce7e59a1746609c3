/*
 * Gives every list item the same gap on its left, right and bottom sides. The gap is converted
 * from 12 dp to pixels once, when the decoration is built.
 */
package app.module.main.view.decoration.virus;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 病毒列表的间距：每项左右留边，项与项之间留空。
 */
public class VirusItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public VirusItemDecoration(Context context) {
        // Multiplying by density turns dp into pixels: at density 3.0 this is 36 px. The cast
        // truncates, so at density 2.625 the 31.5 becomes 31.
        this.space = (int) (12 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Top is 0, so two items are separated only by the upper item's bottom space. The last
        // item also gets that bottom space.
        outRect.set(space, 0, space, space);
    }
}
