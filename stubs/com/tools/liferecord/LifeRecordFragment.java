// Stand-in for the tool-box tool fragment com.tools.liferecord.LifeRecordFragment ("生活记录"; its module is not available here).
package com.tools.liferecord;

import com.tools.base.ToolStandInFragment;

public class LifeRecordFragment extends ToolStandInFragment {

    public LifeRecordFragment() {
        super("生活记录");
    }
}
