// Stand-in for the tool-box tool fragment com.tools.sleepaid.SleepAidFragment ("助眠"; its module is not available here).
package com.tools.sleepaid;

import com.tools.base.ToolStandInFragment;

public class SleepAidFragment extends ToolStandInFragment {

    public SleepAidFragment() {
        super("助眠");
    }
}
