// Stand-in for the tool-box tool fragment com.tools.memory.fragment.MemoryFragment ("记忆训练"; its module is not available here).
package com.tools.memory.fragment;

import com.tools.base.ToolStandInFragment;

public class MemoryFragment extends ToolStandInFragment {

    public MemoryFragment() {
        super("记忆训练");
    }
}
