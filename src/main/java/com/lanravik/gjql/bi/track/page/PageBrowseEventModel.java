/*
 * Holds the fields of one element-click or page-view analytics event, which Gson writes under the
 * annotated JSON keys; callers set only the fields their event needs and leave the rest null.
 */
package com.lanravik.gjql.bi.track.page;

import com.google.gson.annotations.SerializedName;

public class PageBrowseEventModel {

    /**
     * The JSON key, not the field name, is what gets reported, so renaming a field keeps the
     * payload unchanged.
     */
    @SerializedName("elementSource")
    private String mElementSource;

    @SerializedName("elementName")
    private String mElementName;

    @SerializedName("elementDetail")
    private String mElementDetail;

    public String getElementDetail() {
        return mElementDetail;
    }

    public void setElementDetail(String mElementDetail) {
        this.mElementDetail = mElementDetail;
    }

    public String getElementName() {
        return mElementName;
    }

    public void setElementName(String mElementName) {
        this.mElementName = mElementName;
    }

    public String getElementSource() {
        return mElementSource;
    }

    public void setElementSource(String mElementSource) {
        this.mElementSource = mElementSource;
    }

    /**
     * This key is all lowercase, unlike the camel-case element keys, and only page events set it.
     */
    @SerializedName("pagename")
    private String pageName;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
