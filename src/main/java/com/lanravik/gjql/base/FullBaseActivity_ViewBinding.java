/*
 * ButterKnife Unbinder whose constructor binds nothing and whose unbind releases nothing.
 * @CallSuper obliges any overriding unbind to call this one.
 */
package com.lanravik.gjql.base;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * FullBaseActivity 的绑定类（基类自身没有绑定的控件）
 */
public class FullBaseActivity_ViewBinding implements Unbinder {

    public FullBaseActivity_ViewBinding(FullBaseActivity target, View source) {
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
