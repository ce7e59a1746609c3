/*
 * Holds one security-centre entry group: a title and SecurityEntryType fixed at construction, plus
 * a replaceable list of item models. The list starts empty, so a fresh model never returns null.
 * The getter hands out the live list, so callers can fill it in place or swap it through the
 * setter.
 */
package com.lanravik.gjql.model.security;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全中心的一组入口：标题、类型和组里的条目。
 */
public final class SecurityEntryUiModel {
    private final String title;
    private final SecurityEntryType securityEntryType;
    private List<SecurityEntryItemUiModel> itemUiModelList = new ArrayList<>();

    public SecurityEntryUiModel(String title, SecurityEntryType securityEntryType) {
        this.title = title;
        this.securityEntryType = securityEntryType;
    }

    public String getTitle() {
        return title;
    }

    public SecurityEntryType getSecurityEntryType() {
        return securityEntryType;
    }

    public List<SecurityEntryItemUiModel> getItemUiModelList() {
        return itemUiModelList;
    }

    public void setItemUiModelList(List<SecurityEntryItemUiModel> itemUiModelList) {
        this.itemUiModelList = itemUiModelList;
    }

    public enum SecurityEntryType {
        REPAIR, // 待修复的风险
        USE,    // 可以使用的功能
        ADS     // 广告位
    }
}
