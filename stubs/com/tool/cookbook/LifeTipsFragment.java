// Stand-in for the tool-box tool fragment com.tool.cookbook.LifeTipsFragment ("生活小窍门"; its module is not available here).
package com.tool.cookbook;

import com.tools.base.ToolStandInFragment;

public class LifeTipsFragment extends ToolStandInFragment {

    public LifeTipsFragment() {
        super("生活小窍门");
    }
}
