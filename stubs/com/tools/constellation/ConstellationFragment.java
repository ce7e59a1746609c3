// Stand-in for the tool-box tool fragment com.tools.constellation.ConstellationFragment ("星座"; its module is not available here).
package com.tools.constellation;

import com.tools.base.ToolStandInFragment;

public class ConstellationFragment extends ToolStandInFragment {

    public ConstellationFragment() {
        super("星座");
    }
}
