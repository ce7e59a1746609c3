/*
 * Covers the permission dialogs and one permission screen: the highlighted span in PerEnsureDialog
 * and its confirm and problem buttons, the close button of NPermissionGrabRedDialog, and
 * DefaultPermissionActivity opened for a missing overlay permission. Dialogs are shown on a plain
 * FragmentActivity from host, and idle runs after each show and click, because fragment
 * transactions and dismissals are posted to the main looper. An AtomicInteger counts the ensure
 * callback, so the test can tell which button called it.
 */
package com.lanravik.gjql.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.custom.permission.ui.LackPermissionActivity;
import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.ui.activity.DefaultPermissionActivity;
import com.lanravik.gjql.ui.activity.permission.ProblemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.StringCrypto;
import app.util.PrefsUtils;

@RunWith(AppTestRunner.class)
public class PermissionDialogsTest {

    private static FragmentActivity host() {
        // A bare FragmentActivity gives the dialogs a fragment manager and a window without any
        // app screen around them.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ensureDialogConfirmsAndLinksProblemPage() {
        FragmentActivity activity = host();
        AtomicInteger ensured = new AtomicInteger();
        PerEnsureDialog dialog = new PerEnsureDialog(ensured::incrementAndGet);
        dialog.show(activity.getSupportFragmentManager(), "ensure");
        idle();
        Spanned content = (Spanned) ((TextView) dialog.getView().findViewById(R.id.per_ensure_content)).getText();
        ForegroundColorSpan span = content.getSpans(0, content.length(), ForegroundColorSpan.class)[0];
        // The colored span covers characters 5 to 9, since the end offset 10 is exclusive: five
        // characters.
        assertEquals(5, content.getSpanStart(span));
        assertEquals(10, content.getSpanEnd(span));

        dialog.getView().findViewById(R.id.per_ensure_confirm).performClick();
        idle();
        assertEquals(1, ensured.get());
        // The confirm click also records a boolean preference; it is read with a default of false,
        // so a missing value fails the check.
        assertTrue((Boolean) PrefsUtils.getPreference(activity, StringCrypto.decrypt(""), false));
        // Confirming both calls the callback once and dismisses the dialog.
        assertFalse(dialog.isAdded());

        // A second dialog on the same host checks the other button, starting from a count of 1.
        PerEnsureDialog again = new PerEnsureDialog(ensured::incrementAndGet);
        again.show(activity.getSupportFragmentManager(), "ensure");
        idle();
        again.getView().findViewById(R.id.per_ensure_problem).performClick();
        idle();
        assertEquals(ProblemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The problem link opens ProblemActivity without calling the callback, so the count stays
        // at 1.
        assertEquals(1, ensured.get());
    }

    @Test
    public void grabRedDialogDismissesOnButton() {
        FragmentActivity activity = host();
        NPermissionGrabRedDialog dialog = new NPermissionGrabRedDialog();
        dialog.show(activity.getSupportFragmentManager(), "grab");
        idle();
        assertTrue(dialog.getDialog().isShowing());
        // In this layout btn_ks_clear is the button that dismisses the dialog.
        dialog.getView().findViewById(R.id.btn_ks_clear).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void defaultPermissionScreenOpensSettingsOrCloses() {
        // As the permission library opens it for a missing special permission
        Intent intent = new Intent().putStringArrayListExtra(LackPermissionActivity.EXTRA_PERMISSIONS,
                new ArrayList<>(Collections.singletonList(Manifest.permission.SYSTEM_ALERT_WINDOW)));
        DefaultPermissionActivity activity = Robolectric.buildActivity(DefaultPermissionActivity.class, intent).setup().get();
        activity.findViewById(R.id.default_permission_open).performClick();
        // The open button starts the overlay settings screen and leaves this activity running;
        // only the close button finishes it.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.default_permission_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
