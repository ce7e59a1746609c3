/*
 * Builds its view in code, not from a layout. The tool list from
 * ToolChestUIModel.Companion.initData becomes ToolBoxItem rows of title and icon, shown in a
 * three-column grid. That grid RecyclerView is itself the fragment's root view.
 */
package com.aixin.sl.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.model.ToolBoxItem;
import com.lanravik.gjql.model.ToolChestUIModel;

import java.util.ArrayList;
import java.util.List;

import app.toolbox.adapter.ToolBoxAdapter;

/**
 * 首页第二个标签：工具箱宫格，点击工具打开 ToolsBoxActivity。
 */
public class ToolBoxFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<ToolBoxItem> items = new ArrayList<>();
        for (ToolChestUIModel model : ToolChestUIModel.Companion.initData(requireContext())) {
            items.add(new ToolBoxItem(model.getContentTitle(), model.getIcon()));
        }
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter gets the hosting activity, and requireActivity throws if the fragment is not
        // attached. The items are rebuilt on every onCreateView.
        recyclerView.setAdapter(new ToolBoxAdapter(items, requireActivity()));
        return recyclerView;
    }
}
