package com.lanravik.gjql.bi.track.permission;

import app.core.analytics.event.EventReporter;
import app.core.analytics.event.TrackEvent;

public final class PermissionTrackUtilsKt {
  public static final void track(String event, String plugin) {
    TrackEvent trackEvent = new TrackEvent<>();

    new PermissionEventModel(event, plugin);

    EventReporter.report(trackEvent);
  }
}
