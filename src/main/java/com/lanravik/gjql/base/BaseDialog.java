/*
 * Base for dialog fragments: the subclass supplies the layout id and two setup steps that run once
 * the view exists.
 */
package com.lanravik.gjql.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类：加载 getLayoutId 布局，视图建好后设置文字样式和点击
 */
public abstract class BaseDialog extends DialogFragment {

    public BaseDialog() {
    }

    public abstract int getLayoutId();

    public abstract void clearViewCache();

    public abstract void applyClickableSpans();

    public abstract void bindClickListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Spans are applied before listeners are bound. Both run on every view creation, so each
        // new view gets them again.
        applyClickableSpans();
        bindClickListeners();
    }
}
