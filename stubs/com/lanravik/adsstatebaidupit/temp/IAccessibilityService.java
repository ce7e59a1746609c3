// Stand-in for the ads module's accessibility service com.lanravik.adsstatebaidupit.temp.IAccessibilityService
// (the module is not available here). The app only names the class to check whether the service is enabled;
// the service itself does nothing.
package com.lanravik.adsstatebaidupit.temp;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

public class IAccessibilityService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
