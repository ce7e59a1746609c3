// Stand-in for the tool-box tool fragment com.tools.healthy.HealthyFragment ("健康"; its module is not available here).
package com.tools.healthy;

import com.tools.base.ToolStandInFragment;

public class HealthyFragment extends ToolStandInFragment {

    public HealthyFragment() {
        super("健康");
    }
}
