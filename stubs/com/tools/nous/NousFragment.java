// Stand-in for the tool-box tool fragment com.tools.nous.NousFragment ("生活常识"; its module is not available here).
package com.tools.nous;

import com.tools.base.ToolStandInFragment;

public class NousFragment extends ToolStandInFragment {

    public NousFragment() {
        super("生活常识");
    }
}
