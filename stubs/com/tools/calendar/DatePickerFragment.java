// Stand-in for the tool-box tool fragment com.tools.calendar.DatePickerFragment ("日历"; its module is not available here).
package com.tools.calendar;

import com.tools.base.ToolStandInFragment;

public class DatePickerFragment extends ToolStandInFragment {

    public DatePickerFragment() {
        super("日历");
    }
}
