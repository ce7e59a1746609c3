/*
 * Button that turns a plain colour background into a pill. On every size change, a ColorDrawable
 * is swapped for a GradientDrawable of the same colour, and an existing GradientDrawable only gets
 * its radius updated. Optional pressed dimming follows drawable-state changes.
 */
package com.lanravik.gjql.views.button;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 圆角按钮：纯色背景画成两端半圆；可设置按下时变半透明。
 */
public class RoundButton extends AppCompatButton {

    public boolean changeAlphaWhenPress;

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This runs only on size changes, so a background set after the last one stays unrounded
        // until the next.
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) background).getColor());
            // Half the height makes both ends full semicircles: a 120 px tall button gets radius
            // 60.
            round.setCornerRadius(h / 2f);
            setBackground(round);
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setCornerRadius(h / 2f);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (changeAlphaWhenPress) {
            // Pressed state changes arrive here, so alpha follows touch down and up.
            setAlpha(isPressed() ? 0.5f : 1f);
        }
    }
}
