/*
 * Holds static status-bar helpers; the private constructor prevents instances.
 */
package app.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * 透明状态栏，内容绘制到状态栏下面
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the draw-backgrounds flag set, or
        // setStatusBarColor below has no effect. The layout flags let content extend under the bar
        // while keeping insets stable.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
