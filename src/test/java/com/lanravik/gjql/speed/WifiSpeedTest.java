/*
 * Tests the Wi-Fi speed test. "Test again" on the result screen opens WifiSpeedScannerActivity,
 * which starts SpeedTestService. The tests run that service by hand and wait for the dialog its
 * error event opens. Retry and quit are tapped through the dialog's button bar. Other tests check
 * that a destroyed service leaves EventBus, that with no network the guide screen comes first and
 * the service starts only after it returns RESULT_OK, and that ShellSampler yields no value here.
 */
package com.lanravik.gjql.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.custom.dynamic.uicomponents.DynamicDialogFragment;
import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.service.SpeedTestService;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.WifiSpeedScannerActivity;
import com.lanravik.gjql.ui.activity.permission.ConductActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.monitor.SampleTask;
import app.monitor.ShellSampler;

@RunWith(AppTestRunner.class)
public class WifiSpeedTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps "test again" on the result screen, which opens the scanner through WifiSpeedScannerActivity.start. */
    private WifiSpeedScannerActivity openScanner() {
        // The type selects the Wi-Fi variant of the result screen, which is where againWifiLayout
        // leads to the scanner.
        CompleteActivity.startWithType(app, CompleteActivity.TYPE_WIFI_SPEED);
        CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        complete.againWifiLayout.performClick();
        Intent intent = shadowOf(complete).getNextStartedActivity();
        return Robolectric.buildActivity(WifiSpeedScannerActivity.class, intent).setup().get();
    }

    /** Runs the service the screen started (as the system would) and waits for the dialog its error event opens. */
    private DynamicDialogFragment runStartedService(WifiSpeedScannerActivity scanner) throws Exception {
        // Each call takes the next started service intent off the queue, so a retry shows up as a
        // new start on the following call.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SpeedTestService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(SpeedTestService.class, started).create().startCommand(0, 1);
        // Up to 300 polls of 10 ms. The result is null if the dialog never appears.
        for (int i = 0; i < 300 && dialog(scanner) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return dialog(scanner);
    }

    private static DynamicDialogFragment dialog(WifiSpeedScannerActivity scanner) {
        // Returns the first DynamicDialogFragment that is still added. Fragments already dismissed
        // are skipped, so a retry finds the new dialog.
        return (DynamicDialogFragment) scanner.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicDialogFragment && f.isAdded()).findFirst().orElse(null);
    }

    // buttons of the dialog: [negative (quit), positive (retry)]
    private static void tap(DynamicDialogFragment dialog, int button) {
        // The button bar is the last child of the dialog's root view, with the negative button at
        // index 0 and the positive at 1. A change to that layout moves these indices.
        ViewGroup content = (ViewGroup) dialog.getDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedTestWithHiddenAddressesEndsInTheRetryDialog() throws Exception {
        WifiSpeedScannerActivity scanner = openScanner();

        // the ping command fails (figure 0), the download address is empty: the error event opens the dialog
        DynamicDialogFragment dialog = runStartedService(scanner);
        // Nothing was measured: speed 0, progress 0, no result shown and no screen started.
        assertEquals(0.0, scanner.downloadSpeed, 0);
        assertEquals(0, scanner.wifiScanProgress.getProgress());
        assertFalse(scanner.resultShown);
        assertNull(shadowOf(scanner).getNextStartedActivity());

        // After retry the screen starts the service again, and runStartedService takes that new
        // intent.
        tap(dialog, 1);   // retry: the service runs again and ends the same way
        tap(runStartedService(scanner), 0);   // quit
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void destroyedServiceLeavesTheEventBus() {
        // every launch makes a new instance, which registers itself; once destroyed the bus must let it go
        ServiceController<SpeedTestService> service = Robolectric.buildService(SpeedTestService.class).create();
        service.destroy();
        assertFalse(EventBus.getDefault().isRegistered(service.get()));
    }

    @Test
    public void withoutNetworkTheGuideOpensAndTheTestStartsWhenItReturns() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        WifiSpeedScannerActivity scanner = openScanner();
        Intent guide = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ConductActivity.class.getName(), guide.getComponent().getClassName());
        // While offline the service must not start at all.
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Delivers the guide's result to the scanner as onActivityResult would. With the network
        // back, this starts the service.
        shadowOf(scanner).receiveResult(guide, Activity.RESULT_OK, null);
        assertEquals(SpeedTestService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void samplerWithHiddenCommandAndMarkersYieldsNoValue() {
        // the hidden command cannot run: no sample, figure 0, not a success
        SampleTask task = ShellSampler.runSample(new SampleTask("", 5, 5, new StringBuffer()));
        assertEquals(0f, task.getValue(), 0);
        assertFalse(task.isSuccess());
        // empty markers cut an empty number out of any line it would read: no value, no crash
        assertNull(ShellSampler.parseValue("12.3"));
    }
}
