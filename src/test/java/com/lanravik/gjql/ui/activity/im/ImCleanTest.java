/*
 * Builds a small file tree under external storage before each test and drives the im clean flow
 * from the CleanMoreActivity hub: scanFromEntry taps a hub entry, builds the QQScanActivity or
 * WXScanActivity it started, and waits on BackgroundTasks.EXECUTOR until the scan work is done.
 * The tests then read the singleton scanners, tap the clean button or call deleteSelected
 * directly, and check which files remain on disk. Results also arrive as PairEvent posts, which
 * the test collects by registering itself on the default EventBus; indices 9002, 6001, 1051 and
 * 7002 mark the events checked.
 */
package com.lanravik.gjql.ui.activity.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.model.CleanUpUiModel;
import com.lanravik.gjql.model.ToolUIModel;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel.SecurityEntryItemType;
import com.lanravik.gjql.ui.activity.CleanMoreActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.adapter.SecurityAdapter;
import app.clean.scan.CleanupScanner;
import app.clean.scan.QqFileScanner;
import app.clean.scan.WechatFileScanner;
import app.cleaner.BackgroundTasks;
import app.feature.pair.PairEvent;
import io.reactivex.observers.TestObserver;

/**
 * WeChat / QQ file clean (and the picture scanner's coverage) on a chat-app-like tree under the test's external
 * storage. The hidden path templates are "": the QQ root is the storage root itself, every other folder is "".
 * The scan screens stop at their first size event (the hidden size separator), so the tests never idle the
 * main looper once a scan has started.
 */
@RunWith(AppTestRunner.class)
public class ImCleanTest {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    /**
     * The four non-empty files, in the order image, video, voice, download;
     * deleteRemovesOnlyTheSelectedFiles selects by these indices.
     */
    private final List<File> junk = new ArrayList<>();
    /**
     * A zero-byte file in the same tree that the scan does not collect and the clean must leave in
     * place.
     */
    private File emptyFile;
    public final List<PairEvent> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(PairEvent event) {
        events.add(event);
    }

    @Before
    public void makeTree() throws Exception {
        File user = new File(Environment.getExternalStorageDirectory(), "chat/app1/0123456789abcdef0123456789abcdef");
        // Sizes 2048, 8192, 512 and 4096 bytes sum to 14848, the total the scan and clean checks
        // expect.
        junk.add(write(new File(user, "image/a.jpg"), 2048, 1));
        junk.add(write(new File(user, "video/b.mp4"), 8192, 20));
        junk.add(write(new File(user, "voice/c.amr"), 512, 60));
        junk.add(write(new File(user, "download/d.apk"), 4096, 200));
        emptyFile = write(new File(user, "cache/empty.tmp"), 0, 1);
        EventBus.getDefault().register(this);
    }

    /**
     * Writes size zero bytes to file, creating parent folders, and backdates its modified time by
     * daysOld days.
     */
    private static File write(File file, int size, int daysOld) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        // daysOld is an int but DAY a long, so the product is long: 200 days is 17,280,000,000 ms,
        // past int range.
        file.setLastModified(System.currentTimeMillis() - daysOld * DAY);
        return file;
    }

    /**
     * Polls every 10 ms until the executor's completed count reaches its task count, giving up
     * after 10 s without failing, so a stuck task shows as a failed assertion rather than a
     * timeout. ThreadPoolExecutor gives both counts only approximately.
     */
    private static void awaitTasks() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (BackgroundTasks.EXECUTOR.getCompletedTaskCount() < BackgroundTasks.EXECUTOR.getTaskCount()
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
    }

    /** Taps the entry's button on the clean-more hub and returns the screen it starts, with its scan done. */
    private static IMScanActivity scanFromEntry(SecurityEntryItemType type) throws Exception {
        CleanMoreActivity more = Robolectric.buildActivity(CleanMoreActivity.class).setup().get();
        int position = 0;
        while (more.getAdapter().getItem(position).getSecurityEntryItemType() != type) position++;
        RecyclerView list = more.getRecyclerView();
        // Scrolls the row into view and drains the looper so it is laid out and its holder can be
        // found.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        ((SecurityAdapter.SecurityViewHolder) list.findViewHolderForAdapterPosition(position)).getActionButton().performClick();
        Intent next = shadowOf(more).getNextStartedActivity();
        // QQ_CLEAN is expected to open QQScanActivity; any other type passed here, WXScanActivity.
        Class<? extends IMScanActivity> screen = type == SecurityEntryItemType.QQ_CLEAN ? QQScanActivity.class : WXScanActivity.class;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Only create() runs; the background work it starts is awaited on the executor, not on the
        // main looper.
        IMScanActivity activity = Robolectric.buildActivity(screen, next).create().get();
        awaitTasks();
        return activity;
    }

    @Test
    public void scanCollectsWhatTheHiddenPathsCover() throws Exception {
        IMScanActivity qq = scanFromEntry(SecurityEntryItemType.QQ_CLEAN);
        QqFileScanner scanner = QqFileScanner.getInstance();
        // Compared as sets so the scanner's order does not matter; emptyFile is not in junk, so a
        // scanner that listed it would fail here.
        assertEquals(new HashSet<>(junk), new HashSet<>(scanner.getTempFiles()));
        // 2048 + 8192 + 512 + 4096 = 14848 bytes.
        assertEquals(2048 + 8192 + 512 + 4096, qq.cleaner.getTotalBytes());
        assertTrue(scanner.getAllFiles().isEmpty() && scanner.getApkFiles().isEmpty() && scanner.getLogFiles().isEmpty());

        // The WX_CLEAN scan over the same tree collects nothing.
        scanFromEntry(SecurityEntryItemType.WX_CLEAN);
        assertTrue(WechatFileScanner.getInstance().getTempFiles().isEmpty());
        assertEquals(0, WechatFileScanner.getInstance().getTotalBytes());
    }

    @Test
    public void pictureScannerFindsNothingUnderTheHiddenFolders() throws Exception {
        // test() subscribes at once; await waits up to 5 s, then the stream must have completed
        // without emitting a single size.
        TestObserver<?> pictures = CleanupScanner.getInstance().observeSizes().test();
        pictures.await(5, TimeUnit.SECONDS);
        pictures.assertNoValues().assertComplete();
        assertTrue(CleanupScanner.getInstance().getAllFiles().isEmpty() && CleanupScanner.getInstance().getApkFiles().isEmpty());
    }

    @Test
    public void cleanButtonDeletesTheScannedFiles() throws Exception {
        IMScanActivity qq = scanFromEntry(SecurityEntryItemType.QQ_CLEAN);
        qq.btnClear.performClick();
        // The delete runs on the executor, so it is awaited before the files are checked.
        awaitTasks();
        for (File file : junk) assertFalse(file.getPath(), file.exists());
        assertTrue(emptyFile.exists());
        PairEvent done = null;
        PairEvent cleaned = null;
        // If an index appears more than once, the last matching event is the one kept.
        for (PairEvent event : events) {
            if (event.getIndex() == 9002) done = event;
            if (event.getIndex() == 6001) cleaned = event;
        }
        assertNotNull(done);
        // The 9002 event's first value names the finished tool, here ToolUIModel.ClickType.QQ.
        assertEquals(ToolUIModel.ClickType.QQ, done.getValue().first);
        // the clean-finished event carries the bytes cleaned
        assertEquals(2048L + 8192 + 512 + 4096, cleaned.getValue().first);
    }

    @Test
    public void backWhileScanningIsGuardedAndLeavingWechatPosts1051() throws Exception {
        IMScanActivity wx = scanFromEntry(SecurityEntryItemType.WX_CLEAN);
        // Back is pressed while the scan screen is up; the screen must stay open and its fragment,
        // tagged with WXScanActivity's simple name, stay attached.
        wx.onBackPressed();
        // Runs any fragment transaction the back press queued, so the checks see the settled
        // state.
        wx.getSupportFragmentManager().executePendingTransactions();
        assertFalse(wx.isFinishing());
        assertNotNull(wx.getSupportFragmentManager().findFragmentByTag(WXScanActivity.class.getSimpleName()));
        boolean posted = false;
        // posted becomes true if any collected event has index 1051.
        for (PairEvent event : events) posted |= event.getIndex() == 1051;
        assertTrue(posted);
    }

    @Test
    public void deleteRemovesOnlyTheSelectedFiles() throws Exception {
        List<CleanUpUiModel> items = new ArrayList<>();
        for (File file : junk) {
            // Every model starts unselected; only the two selected below are meant to go.
            items.add(new CleanUpUiModel(file.getName(), file.getAbsolutePath(), file.length(), file.lastModified(), false));
        }
        items.get(0).setSelected(true);
        items.get(3).setSelected(true);
        // deleteSelected is called on the scanner itself, with no screen involved.
        WechatFileScanner.getInstance().deleteSelected(items);
        awaitTasks();
        // Indices 0 and 3 (image and download) are gone; 1 and 2 (video and voice) remain.
        assertEquals(Arrays.asList(false, true, true, false),
                Arrays.asList(junk.get(0).exists(), junk.get(1).exists(), junk.get(2).exists(), junk.get(3).exists()));
        // The last event is taken as the delete result, which holds only if nothing else posts
        // after the delete task ends.
        PairEvent result = events.get(events.size() - 1);
        assertEquals(7002, result.getIndex());
        // first is the number of files deleted, 2, and second their bytes: 2048 + 4096 = 6144.
        assertEquals(2, result.getValue().first);
        assertEquals(2048L + 4096L, result.getValue().second);
    }
}
