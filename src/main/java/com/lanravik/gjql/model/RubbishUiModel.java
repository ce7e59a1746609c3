/*
 * Serializable row holding a type, label text, a status flag, a long mb value and a list of
 * RubbishFileModel entries. Plain getters and setters store values without checks.
 */
package com.lanravik.gjql.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RubbishUiModel implements Serializable {
    private int type;
    private String text;
    /**
     * Unset fields keep Java defaults: status is false, mb and type are 0, and text and list are
     * null.
     */
    private boolean status;
    private long mb;
    private ArrayList<RubbishFileModel> list;

    public ArrayList<RubbishFileModel> getList() {
        return list;
    }

    public long getMb() {
        return mb;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setList(ArrayList<RubbishFileModel> list) {
        this.list = list;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
