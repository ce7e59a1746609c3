/*
 * Runs three flows under a custom ActivityManager shadow. The shadow records every
 * killBackgroundProcesses call and raises available memory by 200 MB per kill. Packages are
 * installed with flags and update times, so the tests can check that system and stopped apps are
 * skipped and how the list is ordered. Time moves through idleFor on the paused main looper, with
 * short real sleeps for worker threads. Each flow must end at CompleteActivity, and a second
 * launch right after must skip the work.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.text.format.Formatter;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.AppFileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Phone speed-up, CPU cooling and battery saver, each run from its launch() entry to the result screen. */
@RunWith(AppTestRunner.class)
@Config(shadows = BoostJobsTest.KillingActivityManager.class)
public class BoostJobsTest {

    /**
     * 1,048,576 bytes as a long, so products such as 1024 * MB (1,073,741,824) and 200 * MB are
     * computed in long arithmetic.
     */
    private static final long MB = 1024L * 1024;

    /** Keeps every kill (Robolectric keeps the last one only); each kill frees 200 MB, as the system would report. */
    @Implements(ActivityManager.class)
    public static class KillingActivityManager extends ShadowActivityManager {
        /**
         * Package names in call order. Robolectric gives each test fresh shadows, so the list
         * starts empty in every test.
         */
        final List<String> killed = new ArrayList<>();
        long availMem;

        /**
         * Keeps the field and the shadow's MemoryInfo in step, so getMemoryInfo reports the same
         * figure that the next kill adds to.
         */
        void setAvailMem(long bytes) {
            availMem = bytes;
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            info.availMem = bytes;
            setMemoryInfo(info);
        }

        @Implementation
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // For example, 1024 MB available and one kill gives 1224 MB.
            setAvailMem(availMem + 200 * MB);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final KillingActivityManager am = Shadow.extract(app.getSystemService(ActivityManager.class));

    /**
     * flags is copied onto ApplicationInfo (for example FLAG_SYSTEM or FLAG_STOPPED), and updated
     * becomes lastUpdateTime, which the battery list is sorted by.
     */
    private void install(String pkg, String label, int flags, long updated) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.lastUpdateTime = updated;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Takes one started intent off the application's queue. nextScreen then throws
     * NullPointerException if nothing was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String nextScreen() {
        return next().getComponent().getClassName();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the clock, and gives worker threads (app lists, Lottie reading its animation) real time, until done. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds: about 2 s of real sleep and 20 s of looper time.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void speedUpKillsUserAppsShowsMemoryAndFinishes() throws InterruptedException {
        install("com.game.a", "Game", 0, 1L);
        install("com.android.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, 1L);
        // 1 GiB is available before the clean.
        am.setAvailMem(1024 * MB);

        MemoryCleanActivity.launch(app);
        // Only create() runs here. The assertions show the memory reading and the kill already
        // happen at that stage, before the screen is visible.
        ActivityController<MemoryCleanActivity> screen = Robolectric.buildActivity(MemoryCleanActivity.class, next()).create();
        MemoryCleanActivity clean = screen.get();
        // the memory read before the clean, then the 200 MB freed by the one kill
        assertEquals(Formatter.formatShortFileSize(app, 1024 * MB).toUpperCase(), clean.currentMemoryText.getText().toString());
        assertEquals(Arrays.asList("com.game.a"), am.killed);
        // One kill of the one user app gives 1 × 200 MB; the system app is not killed.
        assertEquals(200 * MB, clean.freedMemory);

        // The rest of the lifecycle lets the animation run until the screen finishes itself.
        screen.start().resume().visible();
        runUntil(clean::isFinishing);
        FinishAnimationActivity finish = open(FinishAnimationActivity.class, next());
        runUntil(finish::isFinishing);
        assertEquals(CompleteActivity.class.getName(), nextScreen());

        // within the cool-down a second visit goes straight to the finish screen
        MemoryCleanActivity.launch(app);
        // Within the cool-down, launch skips the clean and goes to the finish screen.
        assertEquals(FinishAnimationActivity.class.getName(), nextScreen());
    }

    @Test
    public void cpuCoolingShowsTemperatureDropAndOpensResult() throws InterruptedException {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the thermometer can be caught animating
        install("com.game.a", "Game", 0, 1L);
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 400 is shown as "40.0".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));

        CPUCoolActivity.launch(app);
        CPUCoolActivity cool = open(CPUCoolActivity.class, next());
        assertEquals(app.getString(R.string.cpu_temperature_format, "40.0"), cool.textTemperature.getText().toString());

        runUntil(cool.thermometerAnimView::isAnimating);
        // Back while the thermometer animates shows a dialog instead of leaving the screen.
        cool.onBackPressed();
        idle(50);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cool.isFinishing());

        ShadowChoreographer.setPaused(false);
        runUntil(cool::isFinishing);
        float shown = Float.parseFloat(cool.textTemperature.getText().toString().replace("°C", ""));
        // Lower bound: 40 × 0.86 = 34.4, less 0.05 for rounding of the shown text, so 34.35 <=
        // shown < 40.
        assertTrue(shown + " after a 5-14% drop", shown < 40f && shown >= 40f * 0.86f - 0.05f);
        assertEquals(Arrays.asList("com.game.a"), am.killed);
        assertEquals(CompleteActivity.class.getName(), nextScreen());

        CPUCoolActivity.launch(app);
        // A second launch right after goes straight to the result screen.
        assertEquals(CompleteActivity.class.getName(), nextScreen());
    }

    @Test
    public void batterySaverListsRunningUserAppsStopsThemAndFinishes() throws InterruptedException {
        // Update times 1000 and 2000; the list must show "New" before "Old", newest first.
        install("com.app.old", "Old", 0, 1000L);
        install("com.app.new", "New", 0, 2000L);
        // A stopped app and a system app, neither of which may be listed.
        install("com.app.stopped", "Stopped", ApplicationInfo.FLAG_STOPPED, 3000L);
        install("com.android.sys", "Sys", ApplicationInfo.FLAG_SYSTEM, 3000L);

        BatteryOptimizationActivity.launch(app);
        BatteryOptimizationActivity battery = open(BatteryOptimizationActivity.class, next());
        battery.findViewById(R.id.cooling).performClick();

        BatteryAppListActivity list = open(BatteryAppListActivity.class, next());
        runUntil(() -> list.adapter != null);
        List<String> names = new ArrayList<>();
        for (AppFileModel model : list.adapter.getFiles()) {
            assertTrue(model.isSelect());
            names.add(model.getName());
        }
        assertEquals(Arrays.asList("New", "Old"), names);
        // Tapping the first row, "New", clears its selection.
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(list.adapter.getFiles().get(0).isSelect());

        list.findViewById(R.id.batteryappmanage_bottom_uninstall).performClick();
        BatteryAnimationActivity stopping = open(BatteryAnimationActivity.class, next());
        // Both listed apps appear among the kills, and the system app never does.
        assertTrue(am.killed.containsAll(Arrays.asList("com.app.new", "com.app.old")));
        assertFalse(am.killed.contains("com.android.sys"));
        runUntil(stopping::isFinishing);
        FinishAnimationActivity finish = open(FinishAnimationActivity.class, next());
        runUntil(finish::isFinishing);
        assertEquals(CompleteActivity.class.getName(), nextScreen());

        BatteryOptimizationActivity.launch(app);
        // A second launch right after goes straight to the result screen.
        assertEquals(CompleteActivity.class.getName(), nextScreen());
    }
}
