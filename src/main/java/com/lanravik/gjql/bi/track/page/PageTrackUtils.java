/*
 * Builds analytics events and passes them to EventReporter. Each method creates a TrackEvent,
 * names it from an EventType, fills a new PageBrowseEventModel and reports it right away, so calls
 * share no state. Clicks and page views use the same model but set different fields.
 */
package com.lanravik.gjql.bi.track.page;

import android.app.Activity;
import android.content.Context;

import com.lanravik.gjql.bi.track.EventType;

import app.core.StringCrypto;
import app.core.analytics.event.EventReporter;
import app.core.analytics.event.TrackEvent;

public class PageTrackUtils {
    private PageTrackUtils() {
        // Throwing here blocks instantiation, even through reflection, so the class is used only
        // through its static methods.
        throw new IllegalStateException(StringCrypto.decrypt(""));
    }

    public static void trackElement(Activity activity, String elementName, String elementDetail) {
        TrackEvent event = new TrackEvent<>();
        event.setEventName(EventType.CLICK_ACTION.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        // The source is the activity's fully qualified class name, such as a.b.MainActivity. A
        // null activity throws here, before anything is reported.
        model.setElementSource(activity.getClass().getName());
        model.setElementName(elementName);
        model.setElementDetail(elementDetail);
        event.setData(model);
        EventReporter.report(event);
    }

    /**
     * This sends the same click event as the Activity overload, for callers that pass the source
     * string themselves.
     */
    public static void trackElement(String elementSource, String elementName, String elementDetail) {
        TrackEvent event = new TrackEvent<>();
        event.setEventName(EventType.CLICK_ACTION.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        model.setElementSource(elementSource);
        model.setElementName(elementName);
        model.setElementDetail(elementDetail);
        event.setData(model);
        EventReporter.report(event);
    }

    public static void trackPage(Context context, String pageName) {
        TrackEvent event = new TrackEvent<>();
        event.setEventName(EventType.PAGE_APP.getEventName());
        PageBrowseEventModel model = new PageBrowseEventModel();
        // Page events carry the context's class name and the page name, but no element name or
        // detail.
        model.setElementSource(context.getClass().getName());
        model.setPageName(pageName);
        event.setData(model);
        EventReporter.report(event);
    }

}
