// Stand-in for the tool-box tool fragment com.youxiangdaziban.garbagesort.GarbageSortFragment ("垃圾分类"; its module is not available here).
package com.youxiangdaziban.garbagesort;

import com.tools.base.ToolStandInFragment;

public class GarbageSortFragment extends ToolStandInFragment {

    public GarbageSortFragment() {
        super("垃圾分类");
    }
}
