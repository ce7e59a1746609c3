/*
 * Holds no state; it serves only as the enclosing namespace for the ClickType enum.
 */
package com.lanravik.gjql.model;

/**
 * 工具入口。
 */
public class ToolUIModel {

    // 点击的是哪一个清理入口
    public enum ClickType {
        CLEAN,
        QQ,
        KS,
        WECHAT
    }
}
