/*
 * Immutable pair of an event name and a plugin value, both fixed at construction.
 */
package com.lanravik.gjql.bi.track.permission;

/**
 * 权限埋点的数据：事件名（见 PermissionEventName）和权限。
 */
public final class PermissionEventModel {
    private final String eventName;
    private final String plugin;

    public PermissionEventModel(String eventName, String plugin) {
        this.eventName = eventName;
        this.plugin = plugin;
    }
}
