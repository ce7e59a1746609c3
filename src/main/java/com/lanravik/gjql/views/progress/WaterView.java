/*
 * Fill level view. setKeepPercent clamps to 0..1 and redraws, and onDraw fills a rectangle from
 * the bottom up to that fraction of the height.
 */
package com.lanravik.gjql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 电量水位：从底部按 keepPercent（0~1）填充水面。
 */
public class WaterView extends View {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float keepPercent;

    public WaterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x802BC17E);
    }

    public void setKeepPercent(float keepPercent) {
        this.keepPercent = Math.max(0f, Math.min(1f, keepPercent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height 200 with 0.25 gives top 150, so the bottom 50 px are filled.
        float top = getHeight() * (1f - keepPercent);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
