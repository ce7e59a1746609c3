/*
 * Small view helpers and a unit conversion backed by the context's resources; the visibility
 * helpers accept null views.
 */
package app.cleaner.core.ui.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * 视图相关的小工具
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getDimensionPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * dp 转 px
     */
    public static int toPx(Context context, int dp) {
        // The cast truncates: 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isVisible(View view) {
        // A null view counts as not visible; setVisibility below likewise ignores null.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
