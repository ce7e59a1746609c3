/*
 * Four-segment bar. setCurIndex stores the last lit segment without clamping and redraws. onDraw
 * splits the width into equal rounded segments separated by gaps of half the height.
 */
package com.lanravik.gjql.views.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分段的横向进度条：共 4 段，第 0 段到 curIndex 段点亮（-1 表示都不点亮）。
 */
public class RHorizontalProgressBar extends View {

    public static final int SEGMENT_COUNT = 4;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int curIndex = -1;

    public RHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = getHeight() / 2f;
        // Example, width 400 and height 20: gap 10, segment (400 - 30) / 4 = 92.5, lefts at 0,
        // 102.5, 205 and 307.5.
        float segment = (getWidth() - gap * (SEGMENT_COUNT - 1)) / SEGMENT_COUNT;
        float radius = getHeight() / 2f;
        for (int i = 0; i < SEGMENT_COUNT; i++) {
            // A curIndex of 3 or more lights all four segments; -1 or lower lights none.
            paint.setColor(i <= curIndex ? 0xFF2BC17E : 0xFFE5E5E5);
            float left = i * (segment + gap);
            rect.set(left, 0, left + segment, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
