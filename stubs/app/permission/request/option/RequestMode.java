// Stand-in for the maker's in-house permission library (not available here).
package app.permission.request.option;

/** 申请前是否先弹窗说明：DIALOG 弹窗，NONE 直接申请 */
public enum RequestMode {
    DIALOG,
    NONE
}
