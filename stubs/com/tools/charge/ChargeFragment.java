// Stand-in for the tool-box tool fragment com.tools.charge.ChargeFragment ("充电"; its module is not available here).
package com.tools.charge;

import com.tools.base.ToolStandInFragment;

public class ChargeFragment extends ToolStandInFragment {

    public ChargeFragment() {
        super("充电");
    }
}
