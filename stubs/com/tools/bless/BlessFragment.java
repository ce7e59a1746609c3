// Stand-in for the tool-box tool fragment com.tools.bless.BlessFragment ("祝福语"; its module is not available here).
package com.tools.bless;

import com.tools.base.ToolStandInFragment;

public class BlessFragment extends ToolStandInFragment {

    public BlessFragment() {
        super("祝福语");
    }
}
