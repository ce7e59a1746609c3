/*
 * Replaces the incoming height limit with a huge AT_MOST bound, so the list measures to its full
 * content height; the width spec passes through unchanged.
 */
package com.lanravik.gjql.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在另一个列表里的 RecyclerView：按全部内容的高度测量，不自己滚动。
 */
public class FixRecyclerView extends RecyclerView {

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Shifting by 2 keeps the size within MeasureSpec's size bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
