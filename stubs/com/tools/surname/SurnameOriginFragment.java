// Stand-in for the tool-box tool fragment com.tools.surname.SurnameOriginFragment ("姓氏起源"; its module is not available here).
package com.tools.surname;

import com.tools.base.ToolStandInFragment;

public class SurnameOriginFragment extends ToolStandInFragment {

    public SurnameOriginFragment() {
        super("姓氏起源");
    }
}
