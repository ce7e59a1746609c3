// Stand-in for the tool-box tool fragment com.tools.psytest.fragment.PsyFragment ("心理测试"; its module is not available here).
package com.tools.psytest.fragment;

import com.tools.base.ToolStandInFragment;

public class PsyFragment extends ToolStandInFragment {

    public PsyFragment() {
        super("心理测试");
    }
}
