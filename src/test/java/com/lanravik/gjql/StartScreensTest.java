/*
 * Also holds the helpers the other screen tests import. launchMain follows the intent
 * SplashActivity starts into MainActivity and then waits for the home scan flag. junk writes
 * zero-filled files under external storage, settle advances the main looper by one second of
 * virtual time, and shot draws a window's decor view into a PNG. The NATIVE graphics mode and the
 * fixed qualifiers give real pixels at a fixed screen size, so the images can be compared from run
 * to run.
 */
package com.lanravik.gjql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.SplashActivity;
import com.lanravik.gjql.ui.fragment.MainFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start as the launcher runs it: MainApplication, SplashActivity, the MainActivity it opens, its three
 * tabs. Writes target/screens/{splash,home,toolbox,me}.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreensTest {

    @Test
    public void startsAndShowsEachTab() throws Exception {
        // The runner must build the application class named in the manifest, not a default
        // Application.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // a freshly installed app on a phone with a little junk at the top of its storage
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).firstInstallTime = System.currentTimeMillis();
        // Both files sit at the storage root, where the home scan looks: 180000 and 2400000 bytes.
        junk("crash.log", 180_000);
        junk("update.apk", 2_400_000);

        // Passing true also captures the splash screen before it hands over.
        MainActivity main = launchMain(true);
        shot(main, "home");
        String[] names = {"home", "toolbox", "me"};
        // Starts at 1 because the home tab was already captured; settle lets the pager finish
        // moving before the current item is checked and the shot is taken.
        for (int i = 1; i < names.length; i++) {
            main.mTabLayout.getTabAt(i).select();
            settle();
            assertEquals(i, main.mViewPager.getCurrentItem());
            shot(main, names[i]);
        }
    }

    /** Launches SplashActivity as the launcher does, follows it to MainActivity and waits for the home tab's scan. */
    static MainActivity launchMain(boolean screenshot) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (screenshot) {
            shot(splash, "splash");
        }
        // SplashActivity must have started MainActivity by the end of setup; otherwise next is
        // null and getComponent throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Polls rubbishReady, which the scan sets off the main thread, for up to 500 × 10 ms = 5
        // s; if it is never set, the loop ends without failing and the assertions show the result.
        for (int i = 0; i < 500 && !MainFragment.rubbishReady; i++) {
            Thread.sleep(10);
        }
        // The extra sleep and settle let scan results posted to the main looper reach the views.
        Thread.sleep(50);
        settle();
        return main;
    }

    static File junk(String path, int size) throws Exception {
        // Paths are relative to the external storage root; the parent directories are created
        // first, and mkdirs returning false for an existing directory is ignored.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // The content is size zero bytes; the File is returned so callers can change its
            // modification time.
            os.write(new byte[size]);
        }
        return file;
    }

    static void settle() {
        // 20 steps of 50 ms move virtual time by 1 s, and work posted during one step runs in a
        // later step.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must already be laid out, because createBitmap throws on a zero width or
        // height.
        assertTrue(root.getWidth() > 0 && root.getHeight() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each run overwrites the previous
        // image.
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // The quality argument has no effect on lossless PNG; compress returns false on
            // failure, which fails the test.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
    }
}
