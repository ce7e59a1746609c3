// Stand-in for the tool-box tool fragment com.tool.cookbook.CookBookFragment ("菜谱"; its module is not available here).
package com.tool.cookbook;

import com.tools.base.ToolStandInFragment;

public class CookBookFragment extends ToolStandInFragment {

    public CookBookFragment() {
        super("菜谱");
    }
}
