package com.lanravik.gjql.bi.track.permission;

import app.lib.analytics.event.EventTracker;
import app.lib.analytics.event.TrackEvent;

public final class PermissionTrackUtilsKt {
  public static final void track(String event, String plugin) {
    TrackEvent trackEvent = new TrackEvent<>();

    new PermissionEventModel(event, plugin);

    EventTracker.INSTANCE.track(trackEvent);
  }
}
