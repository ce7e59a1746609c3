/*
 * Runs the residue-clean flow end to end. The home entry at MainAdapterEntity index 4 starts
 * ResidueCleanActivity, whose scanning label must be one of the names
 * ResidueCleaner.listCacheFileNames returns. Confirming the dialog fills six rows whose sizes must
 * fall inside RANGES, row clicks and select-all change countChecked, and the action button leads
 * to CompleteActivity. A stored timestamp decides whether a later tap on the home entry goes
 * straight to the result page, and a freshness window decides whether stored sizes are reused. The
 * h1000dp qualifier keeps all six rows laid out, so each has a view holder.
 */
package com.lanravik.gjql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanravik.gjql.model.MainAdapterEntity;
import com.lanravik.gjql.model.ResiduCleanModel;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.ResidueCleanActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import app.clean.residue.ResidueCleaner;
import app.util.FeatureHelper;
import app.util.PrefsUtils;

/**
 * 残留清理：首页第四张卡片进入，扫描文字取自应用自己的文件名，确认后列出六项大小，勾选决定清理数。
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ResidueCleanTest {

    // 每一项新生成大小的范围（ResidueCleaner.buildResidueModels）
    private static final double[][] RANGES = {{100, 600}, {100, 500}, {10, 40}, {100, 500}, {1, 5.5}, {5, 15}};

    @Test
    public void residueFromHomeEntry() throws IOException {
        // createNewFile returns false if the file already exists, so the test needs a cache
        // directory without it; the file gives listCacheFileNames one known name.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "leftover_cache.tmp").createNewFile());
        // A plain Activity is enough as the host: the entry's click handler only needs something
        // to start from, and the resulting intent is read from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        MainAdapterEntity entry = MainAdapterEntity.initDatas().get(4);
        entry.getItemViewClick().invoke(home);
        ResidueCleanActivity residue = Robolectric.buildActivity(ResidueCleanActivity.class, next(home)).setup().get();
        List<String> names = new ResidueCleaner().listCacheFileNames(residue);
        assertTrue(names.contains("leftover_cache.tmp"));
        assertTrue(names.contains(residue.getTxtScanner().getText().toString()));

        // The positive button of the latest dialog starts the size listing, and idling the main
        // looper delivers the posted results before the rows are read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ResiduCleanModel> rows = residue.getAdapter().getItems();
        assertEquals(6, rows.size());
        for (int i = 0; i < 6; i++) {
            double size = Double.parseDouble(rows.get(i).getContent());
            // Both bounds are inclusive; for example row 4 must lie between 1 and 5.5.
            assertTrue(size >= RANGES[i][0] && size <= RANGES[i][1]);
            TextView shown = residue.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.residue_item_size);
            // The text on screen must be exactly the model's content string, not a reformatted
            // value.
            assertEquals(rows.get(i).getContent(), shown.getText().toString());
        }

        // Five of six rows start checked; row 0 is one of them, because clicking it drops the
        // count from 5 to 4.
        assertEquals(5, residue.countChecked());
        residue.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(4, residue.countChecked());
        // The overlay permission is granted before the action so the click leads to
        // CompleteActivity.
        ShadowSettings.setCanDrawOverlays(true);
        residue.getBtnAction().performClick();
        Intent result = next(residue);
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(CompleteActivity.class, result).setup();

        // 冷却期内再点首页入口直接到结果页，过了冷却期重新打开残留清理
        entry.getItemViewClick().invoke(home);
        assertEquals(CompleteActivity.class.getName(), next(home).getComponent().getClassName());
        // A timestamp 16 minutes in the past makes the next tap reopen ResidueCleanActivity, while
        // the immediate retry above went to the result page, so the cooldown is shorter than 16
        // minutes.
        PrefsUtils.putPreference(home, "", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(16));
        entry.getItemViewClick().invoke(home);
        assertEquals(ResidueCleanActivity.class.getName(), next(home).getComponent().getClassName());
    }

    // 全选后取消一项只去掉那一项；逐项全部取消后再点全选，清理照样进入结果页
    @Test
    public void selectAllAndItemChecksKeepTheUsersChoice() {
        // Built without an intent: the screen does not need the home entry to start its scan
        // dialog.
        ResidueCleanActivity residue = Robolectric.buildActivity(ResidueCleanActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Select-all from the default five checked rows gives all six.
        residue.getSelectAll().performClick();
        assertEquals(6, residue.countChecked());
        // The looper is idled before each row click so the holders are rebound after the previous
        // change.
        shadowOf(Looper.getMainLooper()).idle();
        residue.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(5, residue.countChecked());

        // Rows 1 to 5 are unchecked one at a time; after row 0 this takes the count from 5 to 0.
        for (int i = 1; i < 6; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            residue.getRecyclerView().findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(0, residue.countChecked());
        // Select-all from zero checked rows restores all six, and the clean still reaches
        // CompleteActivity.
        residue.getSelectAll().performClick();
        assertEquals(6, residue.countChecked());
        ShadowSettings.setCanDrawOverlays(true);
        residue.getBtnAction().performClick();
        assertEquals(CompleteActivity.class.getName(), next(residue).getComponent().getClassName());
    }

    // 存下的大小 30 分钟内算新鲜；所有键都是同一个空串键，时间戳会盖掉大小文字，这时重新生成而不是换算空文字
    @Test
    public void storedSizesFreshForHalfAnHour() {
        Context context = RuntimeEnvironment.getApplication();
        ResidueCleaner cleaner = new ResidueCleaner();
        // The first build stores sizes and a timestamp, which is what makes the size check below
        // report recent.
        cleaner.buildResidueModels(context);
        assertTrue(FeatureHelper.isResidueSize1Recent(context));
        assertTrue(Double.parseDouble(cleaner.buildResidueModels(context).get(0).getContent()) >= RANGES[0][0]);
        // 29 minutes is inside the 30-minute window, so this is still recent; 31 minutes below is
        // outside it and reports stale.
        PrefsUtils.putPreference(context, "", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29));
        assertTrue(FeatureHelper.isResidueSize6Recent(context));
        PrefsUtils.putPreference(context, "", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        assertFalse(FeatureHelper.isResidueSize6Recent(context));
    }

    private static Intent next(Activity activity) {
        // getNextStartedActivity pops the queue and returns null when nothing was started, which
        // the assertion turns into a clear failure.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent != null);
        return intent;
    }
}
