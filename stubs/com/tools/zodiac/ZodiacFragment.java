// Stand-in for the tool-box tool fragment com.tools.zodiac.ZodiacFragment ("生肖"; its module is not available here).
package com.tools.zodiac;

import com.tools.base.ToolStandInFragment;

public class ZodiacFragment extends ToolStandInFragment {

    public ZodiacFragment() {
        super("生肖");
    }
}
