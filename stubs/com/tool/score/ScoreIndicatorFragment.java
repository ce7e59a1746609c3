// Stand-in for the tool-box tool fragment com.tool.score.ScoreIndicatorFragment ("成绩指标"; its module is not available here).
package com.tool.score;

import com.tools.base.ToolStandInFragment;

public class ScoreIndicatorFragment extends ToolStandInFragment {

    public ScoreIndicatorFragment() {
        super("成绩指标");
    }
}
