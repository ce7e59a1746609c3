/*
 * Row model with a fixed title, content and drawable resource, plus a checked flag that can be
 * toggled.
 */
package com.lanravik.gjql.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 残留清理列表的一行。checked 缺省为选中。
 */
public final class ResiduCleanModel {
    private final String title;
    private final String content;
    private final int drawableResource;
    private boolean checked;

    public ResiduCleanModel(String title, String content, int drawableResource, boolean checked) {
        this.title = title;
        this.content = content;
        this.drawableResource = drawableResource;
        this.checked = checked;
    }

    // 带缺省参数的构造：mask 第 4 位（8）为 1 时 checked 取缺省值
    public ResiduCleanModel(String title, String content, int drawableResource, boolean checked, int mask, DefaultConstructorMarker marker) {
        // Only the bit valued 8 is read from mask. With mask 8 the passed checked is replaced by
        // true; with mask 0 the passed value is kept.
        this(title, content, drawableResource, (mask & 8) != 0 ? true : checked);
    }

    public boolean getChecked() {
        return checked;
    }

    public String getContent() {
        return content;
    }

    public int getDrawableResource() {
        return drawableResource;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
