// Stand-in for the tool-box tool fragment com.mediation.literary.ChickenSoupFragment ("心灵鸡汤"; its module is not available here).
package com.mediation.literary;

import com.tools.base.ToolStandInFragment;

public class ChickenSoupFragment extends ToolStandInFragment {

    public ChickenSoupFragment() {
        super("心灵鸡汤");
    }
}
