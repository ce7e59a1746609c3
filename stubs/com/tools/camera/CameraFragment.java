// Stand-in for the tool-box tool fragment com.tools.camera.CameraFragment ("相机"; its module is not available here).
package com.tools.camera;

import com.tools.base.ToolStandInFragment;

public class CameraFragment extends ToolStandInFragment {

    public CameraFragment() {
        super("相机");
    }
}
