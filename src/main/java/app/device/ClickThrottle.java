/*
 * Rejects clicks that come closer than intervalMs to the last accepted click, timed with
 * elapsedRealtime so wall-clock changes do not matter.
 */
package app.device;

import android.os.SystemClock;

/**
 * 防重复点击：距上次点击不足间隔时返回 true
 */
public class ClickThrottle {

    private final long intervalMs;
    private long lastClickTime;

    public ClickThrottle(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    /**
     * Only accepted clicks reset the timer: with 500 ms, taps at 1000, 1300 and 1600 ms return
     * false, true, false.
     */
    public boolean isWithinInterval() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMs) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
