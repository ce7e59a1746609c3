/*
 * Builds one function-result tracking record: the reporting activity's fully qualified class name
 * plus a result string. It wraps the record in a TrackEvent named by EventType.FUNCTION and hands
 * it to EventReporter.report.
 */
package com.lanravik.gjql.bi.track.function;

import android.app.Activity;

import com.lanravik.gjql.bi.track.EventType;

import app.core.analytics.event.EventReporter;
import app.core.analytics.event.TrackEvent;

/**
 * 功能结果埋点：哪个页面、结果是什么（1 有结果 / 0 无结果，或一个结果名）。
 */
public class FunctionEventModel {
    private final String functionName;
    private final String result;

    public FunctionEventModel(String functionName, String result) {
        this.functionName = functionName;
        this.result = result;
    }

    public static void track(Activity activity, int result) {
        // An int result is sent as its decimal text, so 1 becomes "1".
        track(activity, String.valueOf(result));
    }

    public static void track(Activity activity, String result) {
        TrackEvent<FunctionEventModel> event = new TrackEvent<>();
        event.setEventName(EventType.FUNCTION.getEventName());
        // getName gives the class name with its package, not the simple name.
        event.setData(new FunctionEventModel(activity.getClass().getName(), result));
        EventReporter.report(event);
    }
}
