/*
 * Base holder for list headers that keeps the row's root view in headerView for subclasses.
 */
package app.cleaner.core.adapter.holder.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表头部的 ViewHolder 基类
 */
public class BaseHeaderViewHolder extends RecyclerView.ViewHolder {

    protected final View headerView;

    public BaseHeaderViewHolder(View itemView) {
        super(itemView);
        headerView = itemView;
    }
}
