// Stand-in for the tool-box tool fragment com.tool.bmi.BmiFragment ("BMI 计算"; its module is not available here).
package com.tool.bmi;

import com.tools.base.ToolStandInFragment;

public class BmiFragment extends ToolStandInFragment {

    public BmiFragment() {
        super("BMI 计算");
    }
}
