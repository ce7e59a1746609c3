/*
 * Builds a TrackEvent named after the given event, carrying a PermissionEventModel made from that
 * event and plugin, and passes it to EventReporter.report.
 */
package com.lanravik.gjql.bi.track.permission;

import app.core.analytics.event.EventReporter;
import app.core.analytics.event.TrackEvent;

public final class PermissionTrackUtilsKt {
  public static final void track(String event, String plugin) {
    TrackEvent<PermissionEventModel> trackEvent = new TrackEvent<>();
    trackEvent.setEventName(event);
    trackEvent.setData(new PermissionEventModel(event, plugin));

    EventReporter.report(trackEvent);
  }
}
