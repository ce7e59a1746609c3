package com.lanravik.gjql.model.volume;

/**
 *  音量接口
 */
public interface VolumeUiModel {
}
