/*
 * ViewPager whose one-argument setCurrentItem always jumps without smooth scrolling; the
 * two-argument overload is not overridden, so passing true still animates.
 */
package com.lanravik.gjql.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换页面时没有滑动动画的 ViewPager。
 */
public class NoAnimationViewPager extends ViewPager {

    public NoAnimationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
