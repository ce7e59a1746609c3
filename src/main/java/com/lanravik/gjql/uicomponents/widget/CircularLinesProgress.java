/*
 * Ring progress made of 60 radial ticks. setCurrentProgress clamps to 0..100 and redraws, and
 * onDraw lights the first ticks clockwise from the top.
 */
package com.lanravik.gjql.uicomponents.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由一圈短线组成的环形进度：currentProgress（0~100）之内的短线点亮。
 */
public class CircularLinesProgress extends View {

    public static final int LINE_COUNT = 60;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Writing this field directly skips both the clamp and the redraw.
     */
    public int currentProgress;

    public CircularLinesProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = Math.max(0, Math.min(100, currentProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float inner = outer * 0.85f;
        paint.setStrokeWidth(outer * 0.03f);
        // Integer division floors: progress 50 lights 30 ticks, progress 1 lights none, and 100
        // lights all 60.
        int lit = LINE_COUNT * currentProgress / 100;
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(i < lit ? 0xFF2BC17E : 0xFFE5E5E5);
            // Subtracting π/2 puts tick 0 at the top, and because canvas y grows downward, rising
            // angles go clockwise.
            double angle = 2 * Math.PI * i / LINE_COUNT - Math.PI / 2;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, paint);
        }
    }
}
