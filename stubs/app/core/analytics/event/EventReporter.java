// Stand-in for the analytics service's reporter app.core.analytics.event.EventReporter (the service is not available here).
// Sends nothing anywhere: each event is written to the log.
package app.core.analytics.event;

import android.util.Log;

/**
 * 埋点上报（替身）：把事件名与数据写入日志。
 */
public final class EventReporter {

    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    public static void report(TrackEvent<?> event) {
        Log.i(TAG, event.getEventName() + " " + event.getData());
    }
}
