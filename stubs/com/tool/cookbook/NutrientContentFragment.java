// Stand-in for the tool-box tool fragment com.tool.cookbook.NutrientContentFragment ("营养成分"; its module is not available here).
package com.tool.cookbook;

import com.tools.base.ToolStandInFragment;

public class NutrientContentFragment extends ToolStandInFragment {

    public NutrientContentFragment() {
        super("营养成分");
    }
}
