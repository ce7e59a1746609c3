package com.lanravik.gjql.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanravik.gjql.R;
import com.lanravik.gjql.base.FullBaseActivity_ViewBinding;
import com.lanravik.gjql.uicomponents.widget.CircularLinesProgress;

import app.core.StringCrypto;

/**
 * VolumeActivity界面控件的绑定类
 */
public class VolumeActivity_ViewBinding extends FullBaseActivity_ViewBinding {
    public VolumeActivity_ViewBinding(VolumeActivity target, View source) {
        super(target, source);
        target.volumeSuggestList = Utils.findRequiredViewAsType(source, R.id.volume_suggest_list, StringCrypto.decrypt(""), RecyclerView.class);
        target.volumeProgressText = Utils.findRequiredViewAsType(source, R.id.volume_progress_text, StringCrypto.decrypt(""), AppCompatTextView.class);
        target.volumeProgress = Utils.findRequiredViewAsType(source, R.id.volume_progress, StringCrypto.decrypt(""), CircularLinesProgress.class);
        target.volumeImage = Utils.findRequiredViewAsType(source, R.id.volume_image, StringCrypto.decrypt(""), AppCompatImageView.class);
        target.volumeIncreaseText = Utils.findRequiredViewAsType(source, R.id.volume_increase_text, StringCrypto.decrypt(""), AppCompatTextView.class);
    }
}
