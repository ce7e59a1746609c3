// Stand-in for the tool-box tool fragment com.tools.base.fontscale.FontScaleFragment ("字体大小"; its module is not available here).
package com.tools.base.fontscale;

import com.tools.base.ToolStandInFragment;

public class FontScaleFragment extends ToolStandInFragment {

    public FontScaleFragment() {
        super("字体大小");
    }
}
