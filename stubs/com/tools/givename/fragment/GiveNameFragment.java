// Stand-in for the tool-box tool fragment com.tools.givename.fragment.GiveNameFragment ("起名"; its module is not available here).
package com.tools.givename.fragment;

import com.tools.base.ToolStandInFragment;

public class GiveNameFragment extends ToolStandInFragment {

    public GiveNameFragment() {
        super("起名");
    }
}
