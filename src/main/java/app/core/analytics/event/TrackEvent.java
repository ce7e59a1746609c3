/*
 * Mutable holder pairing an event name with a data value of any type; both stay null until set.
 */
package app.core.analytics.event;

/**
 * 一条埋点事件：事件名和数据。
 */
public class TrackEvent<T> {
    private String eventName;
    private T data;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
