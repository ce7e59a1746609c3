// Shared base of the stand-ins for the tool-box tool fragments (com.tools.*, com.tool.*, com.mediation.*,
// com.youxiangdaziban.*): those tool modules are not available here. Each stand-in shows a centred text naming its tool.
package com.tools.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 工具箱工具页（替身）：居中显示工具名称。
 */
public abstract class ToolStandInFragment extends Fragment {

    private final String toolName;

    protected ToolStandInFragment(String toolName) {
        this.toolName = toolName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER);
        text.setTextSize(18);
        text.setText(toolName);
        return text;
    }
}
