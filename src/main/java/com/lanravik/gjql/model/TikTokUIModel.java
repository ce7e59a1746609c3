/*
 * Mutable bean with a label, a size already formatted as text, and an integer status, all set
 * through setters.
 */
package com.lanravik.gjql.model;

/**
 * 短视频缓存清理的一类：名称、大小文字、状态（0 扫描中，1 扫描完）。
 */
public class TikTokUIModel {
    private String text;
    private String mb;
    private int status;

    public String getMb() {
        return mb;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }
}
