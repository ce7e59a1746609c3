/*
 * Mutable bean for one entry of a rubbish-clean group: icon, display name, path, size and a status
 * flag read through isStatus. Nothing is set at construction, so an object starts with null
 * fields, size 0 and status false until the setters run.
 */
package com.lanravik.gjql.model;

import android.graphics.drawable.Drawable;

/**
 * 垃圾清理分组里的一个文件（或一个应用的缓存目录）。
 */
public class RubbishFileModel {
    private Drawable icon;
    private String name;
    private String path;
    private long size;
    private boolean status;

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isStatus() {
        return status;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
