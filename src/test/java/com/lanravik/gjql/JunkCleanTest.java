/*
 * Drives the junk-clean flow under Robolectric with real files of chosen lengths on emulated
 * external storage. Helpers create files, wait for the app's background executor and then run what
 * it posted to the main looper, lay lists out at a fixed size so rows exist, and step animated
 * screens until they start the next activity. Each activity is built by hand from the intent the
 * previous one started. The cool-down tests write the timestamp straight into preferences.
 */
package com.lanravik.gjql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.FinishAnimationActivity;
import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.RubbishActivity;
import com.lanravik.gjql.ui.activity.RubbishAnimationActivity;
import com.lanravik.gjql.ui.activity.SplashActivity;
import com.lanravik.gjql.ui.activity.WifiSpeedScannerActivity;
import com.lanravik.gjql.ui.activity.guide.GuideFirstActivity;
import com.lanravik.gjql.ui.fragment.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.cleaner.BackgroundTasks;
import app.cleaner.RubbishCleaner;
import app.core.StringCrypto;
import app.util.PrefsUtils;

/** Junk clean: home tab -> RubbishActivity -> clean -> animations -> CompleteActivity. */
@RunWith(AppTestRunner.class)
public class JunkCleanTest {
    /**
     * open is called with this application, so activities it starts are read from the
     * application's shadow rather than an activity's.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by openFromHomeTab; home lets later assertions check the tab after a clean.
     */
    private ActivityController<MainActivity> main;
    private MainFragment home;

    @Before
    public void setUp() {
        MainFragment.rubbishList.clear(); // static: a fresh process starts without the last test's scan
    }

    private static File file(String path, long size) throws Exception {
        // Paths are relative to the emulated external storage root, and missing folders are
        // created first.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength gives the file exactly size bytes without writing content; size 0 leaves
            // it empty.
            r.setLength(size);
        }
        return f;
    }

    /** Waits for the scan / clean tasks on the app's pool, then runs what they posted to the main thread. */
    private static void drain() throws Exception {
        ScheduledThreadPoolExecutor pool = BackgroundTasks.EXECUTOR;
        // Polls for up to 500 x 10 ms, about 5 s. The pool's counts cover every task it ever took,
        // so the loop ends once all queued work is done, and after the limit it continues
        // regardless.
        for (int i = 0; i < 500 && pool.getCompletedTaskCount() < pool.getTaskCount(); i++) Thread.sleep(10);
        // Running the looper only after the pool is quiet delivers the results the tasks posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        // RecyclerView creates child rows only during layout; 1080 x 4000 is tall enough for the
        // header and all four groups, so getChildAt reaches every row.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** File name -> shown size, for the expanded group at list row {@code row}. */
    private static Map<String, String> files(RubbishActivity screen, int row) {
        View group = screen.mRecyclerView.getChildAt(row);
        // Tapping the header only when the nested list is hidden means a second call on the same
        // group does not collapse it; laying out again creates the nested rows.
        if (group.findViewById(R.id.mItemrcView).getVisibility() != View.VISIBLE) {
            group.findViewById(R.id.main_header).performClick();
            layout(screen.mRecyclerView);
        }
        ViewGroup list = group.findViewById(R.id.mItemrcView);
        // Keyed by file name, so two files with the same name would collapse into one entry.
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.put(text(list.getChildAt(i), R.id.title_item), text(list.getChildAt(i), R.id.second_title));
        }
        return shown;
    }

    /** Starts the app, lets the home tab scan, taps its junk button and opens the junk screen it starts. */
    private RubbishActivity openFromHomeTab() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main screen is built from the intent the splash started, as a real launch would be.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        // Waits for the home tab's own scan to finish and post its result before the button is
        // tapped.
        drain();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        home.btnAction.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(RubbishActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and stopping main mirrors it going behind the junk screen.
        main.pause().stop();
        RubbishActivity screen = Robolectric.buildActivity(RubbishActivity.class, next).setup().get();
        layout(screen.mRecyclerView);
        return screen;
    }

    private static Intent follow(Activity from, long stepMillis) throws Exception {
        Intent next = null;
        // At most 100 steps. If nothing starts, next stays null and the caller fails on
        // getComponent; a 1000 ms step covers 100 s of looper time, a 100 ms step 10 s.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10); // Lottie loads its composition on its own thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void homeTabScanListsJunkGroupsWithSizes() throws Exception {
        file("a.log", 12 * 1024);
        file("b.apk", 3 * 1024);
        file("empty.tmp", 0);
        // This file sits inside a folder, which the scan never enters.
        file("Android/data/com.x/cache/c.bin", 4096);

        RubbishActivity screen = openFromHomeTab();

        // total 15 KB; the home header cuts at the last hidden separator (value "15", no unit),
        // the list header splits the formatted size on it ("") into characters
        assertEquals("15", home.tvValue.getText().toString());
        assertEquals("", home.tvUnit.getText().toString());
        assertEquals("1", screen.sizeTextView.getText().toString());
        assertEquals("5", screen.unitTextView.getText().toString());
        // header + 4 groups [apps, residue, cache, apk]; titles and units are hidden strings
        assertEquals(5, screen.mRecyclerView.getChildCount());
        // The cache row holds the 15, a.log 12 KB plus b.apk 3 KB: b.apk lands in cache, not in
        // the apk group.
        String[] sizes = {"", "", "15", ""};
        for (int g = 0; g < 4; g++) {
            assertEquals("", text(screen.mRecyclerView.getChildAt(g + 1), R.id.title_item));
            assertEquals(sizes[g], text(screen.mRecyclerView.getChildAt(g + 1), R.id.second_title));
        }
        Map<String, String> cache = new HashMap<>();
        cache.put("a.log", "12");
        cache.put("b.apk", "3");
        assertEquals(cache, files(screen, 3));
        // Residue lists only empty.tmp; c.bin appears in no group.
        assertEquals(1, files(screen, 2).size());
        assertEquals("", files(screen, 2).get("empty.tmp"));
    }

    @Test
    public void cleanDeletesCheckedFilesAndEndsOnResultScreen() throws Exception {
        File log = file("a.log", 12 * 1024);
        File apk = file("b.apk", 3 * 1024);
        File empty = file("empty.tmp", 0);
        File inDir = file("Android/data/com.x/cache/c.bin", 4096);
        RubbishActivity screen = openFromHomeTab();

        // uncheck b.apk in the cache group: the header total drops to 12 KB
        ViewGroup cacheFiles = screen.mRecyclerView.getChildAt(3).findViewById(R.id.mItemrcView);
        // Expands the cache group first so its file rows exist before they are searched.
        files(screen, 3);
        for (int i = 0; i < cacheFiles.getChildCount(); i++) {
            if (text(cacheFiles.getChildAt(i), R.id.title_item).equals("b.apk")) cacheFiles.getChildAt(i).performClick();
        }
        // Idles the main looper so anything the click queued has run before the header is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", screen.sizeTextView.getText().toString());
        assertEquals("2", screen.unitTextView.getText().toString());
        assertEquals(12 * 1024, screen.totalSize); // the size the clean records

        // The clean starts the animation screen and finishes this one, while the deletion runs on
        // the pool, hence drain.
        screen.findViewById(R.id.btn_clear).performClick();
        Intent anim = shadowOf(screen).getNextStartedActivity();
        assertEquals(RubbishAnimationActivity.class.getName(), anim.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        drain();
        // Checked files are removed: a.log from cache and empty.tmp from residue. Unchecked b.apk
        // stays, and c.bin, never scanned, is untouched.
        assertFalse(log.exists());
        assertFalse(empty.exists());
        assertTrue(apk.exists());
        assertTrue(inDir.exists());
        // the clean's 1014 event turns the home tab to its "done" state: no junk button
        assertEquals(View.GONE, home.btnAction.getVisibility());

        // Each screen is built from the intent the previous one started, and follow steps its
        // animation until the next one starts.
        RubbishAnimationActivity cleaning = Robolectric.buildActivity(RubbishAnimationActivity.class, anim).setup().get();
        Intent finish = follow(cleaning, 1000);
        assertEquals(FinishAnimationActivity.class.getName(), finish.getComponent().getClassName());
        FinishAnimationActivity done = Robolectric.buildActivity(FinishAnimationActivity.class, finish).setup().get();
        Intent result = follow(done, 100);
        assertEquals(CompleteActivity.class.getName(), result.getComponent().getClassName());
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, result).setup().get();
        // the result type is a hidden string (""): the screen has no summary, so no cleaned size
        assertEquals("", complete.topTitle.getText().toString());

        // a second visit within the cool-down goes straight to the result screen
        RubbishActivity.open(app);
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenOpenedWithoutHomeScanScansAndKeepsItsTotal() throws Exception {
        file("a.log", 12 * 1024);
        file("b.apk", 3 * 1024);
        // setUp cleared the static rubbishList and no timestamp is stored, so open starts the junk
        // screen, which then has to scan by itself.
        RubbishActivity.open(app);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RubbishActivity screen = Robolectric.buildActivity(RubbishActivity.class, next).setup().get();
        // The screen's own scan runs on the pool; drain waits for it and delivers its result.
        drain();
        assertEquals("1", screen.sizeTextView.getText().toString());
        // 15 KB, because nothing is unchecked here, unlike the clean test's 12 KB.
        assertEquals(15 * 1024, screen.totalSize); // the size the clean records
    }

    @Test
    public void resultScreenWithHiddenTypeShowsNoSummaryOrRecommendation() throws Exception {
        // Storing the current time under the key RubbishActivity.open checks puts the app inside
        // the cool-down.
        PrefsUtils.putPreference(app, StringCrypto.decrypt(""), System.currentTimeMillis());
        RubbishActivity.open(app); // within the cool-down: the result screen, as every job's end
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();

        assertEquals("", complete.parentTitle.getText().toString());
        assertEquals("", complete.topContent.getText().toString());
        assertEquals("", complete.contentTitle.getText().toString());
        // No target class, matching the content button opening nothing below.
        assertNull(complete.targetSimpleName);
        complete.findViewById(R.id.complete_content_btn).performClick(); // no next job to open
        assertNull(shadowOf(complete).getNextStartedActivity());
        assertFalse(complete.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click debounce re-enables clicks
        complete.findViewById(R.id.complete_again_wifi).performClick();
        assertEquals(WifiSpeedScannerActivity.class.getName(),
                shadowOf(complete).getNextStartedActivity().getComponent().getClassName());
        assertTrue(complete.isFinishing());
    }

    @Test
    public void coolDownLastsFifteenMinutesAndTheGuideClearsIt() throws Exception {
        String key = StringCrypto.decrypt("");
        // 14 minutes ago is still inside the cool-down and 16 minutes ago is past it, so the limit
        // lies between them.
        PrefsUtils.putPreference(app, key, System.currentTimeMillis() - 14 * 60_000L);
        RubbishActivity.open(app);
        assertEquals(CompleteActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        PrefsUtils.putPreference(app, key, System.currentTimeMillis() - 16 * 60_000L);
        RubbishActivity.open(app);
        assertEquals(RubbishActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // closing the guide (result 3100) opens the junk screen even right after a clean:
        // the guide's flag is stored under the same hidden key and replaces the timestamp
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // A fresh timestamp alone would send open to the result screen.
        PrefsUtils.putPreference(app, key, System.currentTimeMillis());
        GuideFirstActivity.start(home);
        Intent guideIntent = shadowOf(home).getNextStartedActivity();
        GuideFirstActivity guide = Robolectric.buildActivity(GuideFirstActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.iv_close).performClick();
        assertTrue(guide.isFinishing());
        // receiveResult hands the guide's result code to the home activity's onActivityResult,
        // which starts the junk screen.
        shadowOf(home).receiveResult(guideIntent, shadowOf(guide).getResultCode(), null);
        assertEquals(RubbishActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanSortsRootFilesByLengthAndDateAndNeverEntersFolders() throws Exception {
        file("zero.dat", 0);
        // 30 days old: past the age limit, so this file goes to residue.
        file("old.dat", 5000).setLastModified(System.currentTimeMillis() - 30L * 24 * 3600_000);
        // 10 days old: within the limit, so this file goes to cache.
        file("recent.dat", 7000).setLastModified(System.currentTimeMillis() - 10L * 24 * 3600_000);
        file("x.apk", 2048);
        file("Android/data/com.x/cache/c.bin", 4096);
        List<ArrayList<RubbishUiModel>> result = new ArrayList<>();
        // scan passes each result list to the callback; result.get(0) below is the first delivery.
        RubbishCleaner.scan(app, result::add);
        drain();

        // [apps, residue, cache, apk]: zero-length or last modified > ~17 days ago -> residue;
        // any other file -> cache (hidden suffix "" ends every path); folders are skipped (hidden prefix "")
        List<RubbishUiModel> groups = result.get(0);
        // getMb values here are byte sums: residue 5000 = old.dat 5000 + zero.dat 0, and cache
        // 9048 = recent.dat 7000 + x.apk 2048; c.bin's 4096 appears nowhere.
        long[] mb = {0, 5000, 9048, 0};
        String[][] names = {{}, {"old.dat", "zero.dat"}, {"recent.dat", "x.apk"}, {}};
        for (int g = 0; g < 4; g++) {
            assertEquals(mb[g], groups.get(g).getMb());
            List<String> found = new ArrayList<>();
            // An empty group may return a null list.
            if (groups.get(g).getList() != null) {
                for (RubbishFileModel f : groups.get(g).getList()) found.add(f.getName());
            }
            // Sorting makes the comparison ignore the order in which the scan found the files.
            found.sort(null);
            assertEquals(java.util.Arrays.asList(names[g]), found);
        }
    }
}
