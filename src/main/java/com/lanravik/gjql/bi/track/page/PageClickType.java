/*
 * Maps each page-click element type to an event name, decoded once through StringCrypto.decrypt
 * when the enum is initialized.
 */
package com.lanravik.gjql.bi.track.page;

import app.core.StringCrypto;

/**
 * 页面点击埋点的元素类型。
 */
public enum PageClickType {
    APP_CLICK(StringCrypto.decrypt("")), //按钮点击
    APP_WARNING(StringCrypto.decrypt("")); //风险提示

    private final String eventName;

    PageClickType(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
