/*
 * Builds the ordered list of entry cards for the cleaning feature screen from three task flags
 * held in the ViewModel, plus permission and cooldown checks made at call time. The host sets the
 * flags through the setters and then calls setupDataSource. That method creates eight
 * SecurityEntryItemUiModel entries, each with an icon, a decrypted title, a decrypted subtitle
 * picked by a condition, a type and two booleans. It returns them sorted by the sort index each
 * entry reports. The flags persist in the ViewModel, so calling setupDataSource again after a
 * setter rebuilds the list with the new state.
 */
package com.lanravik.gjql.model.viewmodel;

import android.content.Context;

import com.lanravik.gjql.R;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.StringCrypto;
import app.util.FeatureHelper;

import app.module.main.util.prefs.store.CleanPermissions;

/**
 * 清理功能入口viewModel
 */
public final class CleanMoreViewModel extends ViewModel {

    /**
     * Starts true; setupDataSource uses it to choose both the virus entry's subtitle and its fifth
     * constructor argument.
     */
    private boolean todoVirus = true;//病毒木马

    private boolean todoPic = true;

    private boolean todoCpu = true;//降低温度

    /**
     * get set
     */
    public boolean getTodoCpu() {
        return this.todoCpu;
    }

    public boolean getTodoPic() {
        return this.todoPic;
    }

    public boolean getTodoVirus() {
        return this.todoVirus;
    }

    public void setTodoCpu(boolean todoCpu) {
        this.todoCpu = todoCpu;
    }

    public void setTodoPic(boolean todoPic) {
        this.todoPic = todoPic;
    }

    public void setTodoVirus(boolean todoVirus) {
        this.todoVirus = todoVirus;
    }

    /**
     * 构建功能入口列表，按 sortIndex 排序
     */
    public List<SecurityEntryItemUiModel> setupDataSource(Context context) {
        // Each entry passes one condition twice: once to pick between two decrypted subtitles and
        // once as the fifth argument, so the text and the flag always agree. For example, with
        // permissions granted and no memory-clean cooldown active, PHONE_SPEED gets the first
        // subtitle and true. TIKTOK_CLEAN always gets true, and the WX, rubbish and QQ entries
        // always get false. Only the first two entries pass true as the last argument.
        List<SecurityEntryItemUiModel> dataList = Arrays.asList(
                new SecurityEntryItemUiModel(R.drawable.app_lock_more, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(this.todoVirus?"":""), SecurityEntryItemUiModel.SecurityEntryItemType.VIRUS_SCANNER,
                        this.todoVirus,true),

                new SecurityEntryItemUiModel(R.drawable.intruder_selfie_more, StringCrypto.decrypt(""),
                        StringCrypto.decrypt((CleanPermissions.hasPermissions(context) && !FeatureHelper.isMemoryCleanCooldownActive(context))?"":""), SecurityEntryItemUiModel.SecurityEntryItemType.PHONE_SPEED,
                        (CleanPermissions.hasPermissions(context) && !FeatureHelper.isMemoryCleanCooldownActive(context)),true),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_notification, StringCrypto.decrypt(""),
                        StringCrypto.decrypt((!FeatureHelper.isNotificationCooldownActive(context))?"":""), SecurityEntryItemUiModel.SecurityEntryItemType.NOTIFI_CLEAN,
                        !FeatureHelper.isNotificationCooldownActive(context),false),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_tiktok, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.TIKTOK_CLEAN,
                        true,false),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_cpu, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(todoCpu?"":""), SecurityEntryItemUiModel.SecurityEntryItemType.CPU_COOL,
                        todoCpu,false),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_wechat, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.WX_CLEAN,
                        false,false),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_rubbish, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.RUBBISH_CLEAN,
                        false,false),

                new SecurityEntryItemUiModel(R.mipmap.ic_more_qq, StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""), SecurityEntryItemUiModel.SecurityEntryItemType.QQ_CLEAN,
                        false,false)

        );
        // Copied into an ArrayList so the caller receives a resizable list instead of the
        // fixed-size view returned by Arrays.asList.
        List<SecurityEntryItemUiModel> result = new ArrayList<>(dataList);
        if (result.size() > 1) {
            // Collections.sort is stable, so entries with equal sort indexes keep the order
            // written above.
            Collections.sort(result, new Comparator<SecurityEntryItemUiModel>() {
                @Override
                public int compare(SecurityEntryItemUiModel o1, SecurityEntryItemUiModel o2) {
                    //根据 sortIndex 排序
                    return Integer.compare(o1.getSortIndex(), o2.getSortIndex());
                }
            });
        }
        return  result;
    }
}
