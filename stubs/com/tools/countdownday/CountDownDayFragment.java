// Stand-in for the tool-box tool fragment com.tools.countdownday.CountDownDayFragment ("倒数日"; its module is not available here).
package com.tools.countdownday;

import com.tools.base.ToolStandInFragment;

public class CountDownDayFragment extends ToolStandInFragment {

    public CountDownDayFragment() {
        super("倒数日");
    }
}
