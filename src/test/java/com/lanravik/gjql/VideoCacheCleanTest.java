/*
 * Builds a storage layout with two empty directories and one 3000-byte video, then takes each of
 * three video-cache screens through scan, display, clean, animation and result. The screens are
 * reached from CleanMoreActivity, from a direct Intent, and from WaterMelonVideoActivity.launch.
 * Scanning and deleting run on a background pool, so await polls the main looper until a UI
 * condition holds. followToResult advances virtual time through the animation page and
 * FinishAnimationActivity to CompleteActivity. Row texts are compared with SizeFormatter output,
 * and each clean must remove both empty directories but keep the video.
 */
package com.lanravik.gjql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;
import com.lanravik.gjql.ui.activity.CleanMoreActivity;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.FinishAnimationActivity;
import com.lanravik.gjql.ui.activity.KSActivity;
import com.lanravik.gjql.ui.activity.KsAnimationActivity;
import com.lanravik.gjql.ui.activity.TikTokActivity;
import com.lanravik.gjql.ui.activity.TikTokAnimationActivity;
import com.lanravik.gjql.ui.activity.TikTokFinishActivity;
import com.lanravik.gjql.ui.activity.WaterMelonAnimationActivity;
import com.lanravik.gjql.ui.activity.WaterMelonVideoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.cleaner.SizeFormatter;
import app.util.PrefsUtils;

/**
 * 抖音 / 快手 / 西瓜视频缓存清理。隐藏的目录和模式都是空串：扫描的是外部存储根目录，
 * 没有文件路径匹配空模式，只有空目录记为"缓存"一类；其余两类为 0，如实显示和存下。
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp")
public class VideoCacheCleanTest {

    private File emptyA;
    private File emptyB;
    private File video;
    private long cacheSize;

    @Before
    public void makeStorage() throws IOException {
        File ext = Environment.getExternalStorageDirectory();
        emptyA = new File(ext, "cache_a");
        emptyB = new File(ext, "videos/cache_b");
        // mkdirs returns false for an existing directory, so both directories must be new for
        // setup to pass.
        assertTrue(emptyA.mkdirs() && emptyB.mkdirs());
        video = new File(ext, "videos/clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[3000]);
        }
        // The length of a directory depends on the filesystem, so the expected cache size is
        // measured here instead of hard-coded, and only has to be nonzero.
        cacheSize = emptyA.length() + emptyB.length();
        assertTrue(cacheSize > 0);
    }

    @Test
    public void tiktokFromCleanMore() {
        CleanMoreActivity more = Robolectric.buildActivity(CleanMoreActivity.class).setup().get();
        int row = 0;
        // Walks the adapter until it finds the TIKTOK_CLEAN row; if that row is missing, getItem
        // runs past the end.
        while (more.getAdapter().getItem(row).getSecurityEntryItemType() != SecurityEntryItemUiModel.SecurityEntryItemType.TIKTOK_CLEAN) {
            row++;
        }
        // Idling binds the rows, so findViewHolderForAdapterPosition finds the row's holder.
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the txt_action view inside the row, not to the row itself.
        more.getRecyclerView().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.txt_action).performClick();
        TikTokActivity tiktok = Robolectric.buildActivity(TikTokActivity.class, next(more)).setup().get();
        // The clear button turns visible only after the background scan has posted its results, so
        // it marks when the sizes can be read.
        await(() -> tiktok.mClearButton.getVisibility() == View.VISIBLE);
        // Row 0 holds the two empty directories; row 1 matches nothing and shows a formatted zero.
        assertEquals(sizeText(cacheSize), rowSize(tiktok.mRecyclerView, 0));
        assertEquals(sizeText(0), rowSize(tiktok.mRecyclerView, 1));
        // The three category sizes are summed and compared with what the screen stored, read back
        // with a default of 0L.
        long total = tiktok.sizes[0] + tiktok.sizes[1] + tiktok.sizes[2];
        assertEquals(total, PrefsUtils.getPreference(tiktok, "", 0L));

        // 没有页面打开抖音完成页：直接启动，它显示上面存下的总大小
        TikTokFinishActivity done = Robolectric.buildActivity(TikTokFinishActivity.class).setup().get();
        assertEquals(sizeText(total), done.bigTitle.getText().toString());

        // Clearing starts the animation page, and the real deletion happens off the main thread,
        // so the directories are awaited rather than checked at once.
        tiktok.mClearButton.performClick();
        TikTokAnimationActivity anim = Robolectric.buildActivity(TikTokAnimationActivity.class, next(tiktok)).setup().get();
        await(() -> !emptyA.exists() && !emptyB.exists());
        // Only the empty directories count as cache, so the 3000-byte video must survive the
        // clean.
        assertTrue(video.exists());
        followToResult(anim);
    }

    @Test
    public void kuaishouStartedByIntent() {
        KSActivity ks = Robolectric.buildActivity(KSActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KSActivity.class)).setup().get();
        await(() -> ks.mClearButton.getVisibility() == View.VISIBLE);
        assertEquals(sizeText(cacheSize), rowSize(ks.mRecyclerView, 0));
        assertEquals(sizeText(0), rowSize(ks.mRecyclerView, 1));
        // The stored value equals cacheSize alone because the other two categories are zero.
        assertEquals(cacheSize, (long) PrefsUtils.getPreference(ks, "", 0L));

        ks.mClearButton.performClick();
        KsAnimationActivity anim = Robolectric.buildActivity(KsAnimationActivity.class, next(ks)).setup().get();
        await(() -> !emptyA.exists() && !emptyB.exists());
        assertTrue(video.exists());
        followToResult(anim);
    }

    @Test
    public void xiguaFromItsLaunch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WaterMelonVideoActivity.launch(host);
        ActivityController<WaterMelonVideoActivity> screen = Robolectric.buildActivity(WaterMelonVideoActivity.class, next(host)).setup();
        WaterMelonVideoActivity xigua = screen.get();
        await(() -> xigua.mClearButton.getVisibility() == View.VISIBLE);
        assertEquals(sizeText(cacheSize), rowSize(xigua.mRecyclerView, 0));
        assertEquals(sizeText(0), rowSize(xigua.mRecyclerView, 1));
        // The clear button is clicked only after this lifecycle round trip, so the clean must
        // still work once the screen has been restarted and resumed.
        screen.pause().stop().restart().resume(); // the user leaves the screen and comes back

        xigua.mClearButton.performClick();
        WaterMelonAnimationActivity anim = Robolectric.buildActivity(WaterMelonAnimationActivity.class, next(xigua)).setup().get();
        await(() -> !emptyA.exists() && !emptyB.exists());
        assertTrue(video.exists());
        followToResult(anim);
    }

    // 动画页倒计时结束 -> 完成动画 -> 结果页
    private static void followToResult(Activity anim) {
        // Six seconds of virtual time outlast the animation page's countdown, after which it has
        // started FinishAnimationActivity.
        idleFor(6);
        FinishAnimationActivity finish = Robolectric.buildActivity(FinishAnimationActivity.class, next(anim)).setup().get();
        // Three more seconds let the finish animation start the result page.
        idleFor(3);
        Intent result = next(finish);
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(CompleteActivity.class, result).setup();
    }

    private static String sizeText(long size) {
        // Expected texts come from SizeFormatter.formatSize rather than literals, so they follow
        // its rounding and units.
        return SizeFormatter.formatSize(size).replace("", " ");
    }

    private static String rowSize(RecyclerView list, int position) {
        // Idling first makes sure pending adapter updates are laid out before the holder is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.clean_video_size)).getText().toString();
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent means the previous action started no screen.
        assertFalse(intent == null);
        return intent;
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // 扫描和删除在后台线程池里跑，结果再回到主线程
    private static void await(BooleanSupplier done) {
        // Each pass idles the main looper to deliver results posted from the background pool, then
        // sleeps 10 ms; 500 passes allow about 5 s before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
