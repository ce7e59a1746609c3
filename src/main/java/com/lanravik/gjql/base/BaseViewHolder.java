/*
 * ViewHolder base with empty onRecycle and onDestroy hooks for subclasses to override. The
 * activity argument is not kept.
 */
package com.lanravik.gjql.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.core.base.BaseActivity;

/**
 * 带回收 / 销毁回调的 ViewHolder 基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(BaseActivity activity, View itemView) {
        super(itemView);
    }

    public void onRecycle() {
    }

    public void onDestroy() {
    }
}
