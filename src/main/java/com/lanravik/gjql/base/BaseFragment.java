/*
 * Base fragment that wraps the subclass layout in a FrameLayout, with a centred, hidden
 * ProgressBar on top. Once the view exists it binds ButterKnife views and then calls initView.
 * showLoading and hideLoading toggle that bar.
 */
package com.lanravik.gjql.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载 getLayoutId 布局，绑定控件后调用 initView；布局上面叠一个加载中
 */
public abstract class BaseFragment extends Fragment {

    private View loadingView;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The layout is inflated into root before the bar is added, so the bar is the later child
        // and FrameLayout draws it above the content.
        inflater.inflate(getLayoutId(), root, true);
        loadingView = new ProgressBar(inflater.getContext());
        loadingView.setVisibility(View.GONE);
        root.addView(loadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initView, so the subclass's annotated fields are already set
        // when it uses them.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Needs onCreateView to have run first, because loadingView is created there.
     */
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    public void openActivity(Class<?> cls) {
        // requireContext throws if the fragment is not attached.
        startActivity(new Intent(requireContext(), cls));
    }
}
