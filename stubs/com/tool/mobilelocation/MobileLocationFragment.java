// Stand-in for the tool-box tool fragment com.tool.mobilelocation.MobileLocationFragment ("手机号归属地"; its module is not available here).
package com.tool.mobilelocation;

import com.tools.base.ToolStandInFragment;

public class MobileLocationFragment extends ToolStandInFragment {

    public MobileLocationFragment() {
        super("手机号归属地");
    }
}
