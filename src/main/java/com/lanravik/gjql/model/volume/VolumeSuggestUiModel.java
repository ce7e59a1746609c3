/*
 * Describes one suggested volume preset: an icon resource, a title, a suggested volume level and a
 * volume type, all settable after construction. The VOLUME_* constants define the type values 0 to
 * 3. The constructor and setVolumeType accept any int, so nothing ties volumeType to that range.
 */
package com.lanravik.gjql.model.volume;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.core.StringCrypto;

public class VolumeSuggestUiModel implements VolumeUiModel {

    /**
     * Source-only retention means the compiler drops this annotation and it carries no data at
     * runtime; it also declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
    public @interface VolumeSuggestType {
    }

    public static final int VOLUME_SONG = 0;
    public static final int VOLUME_VIDEO = 1;
    public static final int VOLUME_WORK = 2;
    public static final int VOLUME_REST = 3;


    private int iconRes; //图标
    private String suggestTitle; // 标题
    private int suggestVolume; // 建议音量
    private int volumeType; //音量类型

    /**
     * Stores each argument as given, with no range check on suggestVolume or volumeType.
     */
    public VolumeSuggestUiModel(int iconRes, String suggestTitle, int suggestVolume, int volumeType) {
        this.iconRes = iconRes;
        this.suggestTitle = suggestTitle;
        this.suggestVolume = suggestVolume;
        this.volumeType = volumeType;
    }


    public int getIconRes() {
        return this.iconRes;
    }
    public String getSuggestTitle() {
        return this.suggestTitle;
    }
    public int getSuggestVolume() {
        return this.suggestVolume;
    }
    public int getVolumeType() {
        return this.volumeType;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
    public void setSuggestTitle(String suggestTitle) {
        this.suggestTitle = suggestTitle;
    }
    public void setSuggestVolume(int suggestVolume) {
        this.suggestVolume = suggestVolume;
    }
    public void setVolumeType(int volumeType) {
        this.volumeType = volumeType;
    }


    @Override
    public String toString() {
        // Interleaves each field with decrypted labels; only the title is followed by a closing
        // quote, and the whole string ends with a brace.
        return StringCrypto.decrypt("")
                + iconRes
                + StringCrypto.decrypt("")
                + suggestTitle
                + "'"
                + StringCrypto.decrypt("")
                + suggestVolume
                + StringCrypto.decrypt("")
                + volumeType
                + "}";
    }
}
