// Stand-in for the tool-box tool fragment com.tools.copywriting.CopyWritingFragment ("文案"; its module is not available here).
package com.tools.copywriting;

import com.tools.base.ToolStandInFragment;

public class CopyWritingFragment extends ToolStandInFragment {

    public CopyWritingFragment() {
        super("文案");
    }
}
