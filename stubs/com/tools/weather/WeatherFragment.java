// Stand-in for the tool-box tool fragment com.tools.weather.WeatherFragment ("天气"; its module is not available here).
package com.tools.weather;

import com.tools.base.ToolStandInFragment;

public class WeatherFragment extends ToolStandInFragment {

    public WeatherFragment() {
        super("天气");
    }
}
