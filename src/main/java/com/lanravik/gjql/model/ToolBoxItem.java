/*
 * Immutable pair of a tool's display name and the int resource id shown as its icon.
 */
package com.lanravik.gjql.model;

/**
 * 工具箱里的一个工具：名称和图标。
 */
public class ToolBoxItem {
    private final String itemName;
    private final int itemResource;

    public ToolBoxItem(String itemName, int itemResource) {
        this.itemName = itemName;
        this.itemResource = itemResource;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemResource() {
        return itemResource;
    }
}
