// Stand-in for the tool-box tool fragment com.mediation.today.TodayFragment ("历史上的今天"; its module is not available here).
package com.mediation.today;

import com.tools.base.ToolStandInFragment;

public class TodayFragment extends ToolStandInFragment {

    public TodayFragment() {
        super("历史上的今天");
    }
}
