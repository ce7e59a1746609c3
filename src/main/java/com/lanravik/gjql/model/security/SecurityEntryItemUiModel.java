/*
 * Immutable model of one entry: icon resource, title, content, optional action text, item type and
 * two flags. The first constructor takes needTodo and recommendTag and leaves the action text
 * null. The second takes action text and fixes needTodo to true and recommendTag to false.
 * getSortIndex turns needTodo into a sort key.
 */
package com.lanravik.gjql.model.security;

/**
 * 安全中心 / 更多清理里的一个条目。
 */
public final class SecurityEntryItemUiModel {
    private final int securityImageRes;
    private final String securityTitle;
    private final String securityContent;
    private final String securityActionText;
    private final SecurityEntryItemType securityEntryItemType;
    private final boolean needTodo;
    private final boolean recommendTag;

    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    SecurityEntryItemType securityEntryItemType, boolean needTodo, boolean recommendTag) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        // Entries built here have no action text, so SecurityEntryAdapter shows an empty action
        // label for them.
        this.securityActionText = null;
        this.securityEntryItemType = securityEntryItemType;
        this.needTodo = needTodo;
        this.recommendTag = recommendTag;
    }

    // 带按钮文字的条目（安全中心的修复建议），总是待处理
    public SecurityEntryItemUiModel(int securityImageRes, String securityTitle, String securityContent,
                                    String securityActionText, SecurityEntryItemType securityEntryItemType) {
        this.securityImageRes = securityImageRes;
        this.securityTitle = securityTitle;
        this.securityContent = securityContent;
        this.securityActionText = securityActionText;
        this.securityEntryItemType = securityEntryItemType;
        this.needTodo = true;
        this.recommendTag = false;
    }

    public int getSecurityImageRes() {
        return securityImageRes;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public String getSecurityContent() {
        return securityContent;
    }

    public String getSecurityActionText() {
        return securityActionText;
    }

    public SecurityEntryItemType getSecurityEntryItemType() {
        return securityEntryItemType;
    }

    public boolean getNeedTodo() {
        return needTodo;
    }

    public boolean getRecommendTag() {
        // SecurityEntryAdapter shows its tips view only when this is true.
        return recommendTag;
    }

    // 排序用：待处理的排在前面
    public int getSortIndex() {
        // Sorting this key in ascending order puts pending items first: needTodo true gives 0 and
        // false gives 1. Items with the same key keep their relative order only under a stable
        // sort.
        return needTodo ? 0 : 1;
    }

    /**
     * SecurityEntryAdapter posts this type in its click event, so the receiver can tell which
     * entry was tapped.
     */
    public enum SecurityEntryItemType {
        VIRUS_SCANNER,
        PHONE_SPEED,
        NOTIFI_CLEAN,
        TIKTOK_CLEAN,
        WX_CLEAN,
        RUBBISH_CLEAN,
        QQ_CLEAN,
        CPU_COOL,
        PIC_CLEAN,
        XIGUA_CLEAN,
        SUGGEST_STORAGE,
        SUGGEST_APP_LIST,
        SUGGEST_OVRELAY,
        SUGGEST_NOTI,
        SUGGEST_OPS,
        SUGGEST_LOCKER,
        SUGGEST_FIREWALL,
        USE_WX,
        USE_APP_MANAGER,
        USE_PIC,
        USE_RUBBISH,
        USE_NOTI_CLEAN
    }
}
