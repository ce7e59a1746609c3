/*
 * Text view with an optional pill-shaped outline. The setters store colour and width in
 * strokePaint and redraw. onDraw draws the border only for a width above zero, then lets TextView
 * draw the text over it.
 */
package com.lanravik.gjql.views.linear;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带圆角描边的文字按钮，描边颜色和宽度由代码设置。
 */
public class GradientTextView extends AppCompatTextView {

    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF strokeRect = new RectF();

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(0);
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = strokePaint.getStrokeWidth();
        // A width of 0 would draw a one-pixel hairline, so zero is treated as no border.
        if (width > 0) {
            float half = width / 2f;
            // Insetting by half the stroke keeps the whole line inside the view: a width of 4
            // gives a rect from 2 to width - 2.
            strokeRect.set(half, half, getWidth() - half, getHeight() - half);
            float radius = strokeRect.height() / 2f;
            canvas.drawRoundRect(strokeRect, radius, radius, strokePaint);
        }
        super.onDraw(canvas);
    }
}
