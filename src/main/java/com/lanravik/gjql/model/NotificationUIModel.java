/*
 * Mutable bean for one intercepted notification: package, title, text, time and icon. All of these
 * are set through setters after the default constructor.
 */
package com.lanravik.gjql.model;

import java.io.Serializable;

/**
 * 被拦截的一条通知（存库时整个对象序列化）。
 */
public class NotificationUIModel implements Serializable {
    /**
     * icon has a setter but no getter.
     */
    private int icon;
    private String pkg;
    private String title;
    private String text;
    /**
     * Fields left unset stay null or 0.
     */
    private long time;

    public String getPkg() {
        return pkg;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
