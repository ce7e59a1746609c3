/*
 * Maps each tracking event type to its event name. The name is decoded once through
 * StringCrypto.decrypt when the enum is initialized, and getEventName returns it.
 */
package com.lanravik.gjql.bi.track;

import app.core.StringCrypto;

/**
 * 埋点事件类型。
 */
public enum EventType {
    CLICK_ACTION(StringCrypto.decrypt("")), //元素点击
    PAGE_APP(StringCrypto.decrypt("")), //页面展示
    PAGE_BROWSE(StringCrypto.decrypt("")), //页面浏览
    FUNCTION(StringCrypto.decrypt("")); //功能结果

    private final String eventName;

    EventType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
