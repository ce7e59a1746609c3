/*
 * Tests notification cleaning end to end under Robolectric. A NotificationCleanListener cancels
 * notifications from apps that are not on the ignore list. NotificationActivity shows what the
 * store returns, and NotificationSettingActivity edits which apps are ignored. setUp seeds the
 * ignore list before the service is built, so each test starts with only the app itself ignored.
 * Notifications are added to the shadow's active set and then handed to onNotificationPosted, so
 * whatever is still in getActiveNotifications is what the listener kept. Asynchronous loads are
 * waited for by polling, with real sleeps between main-looper idles.
 */
package com.lanravik.gjql.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.NotificationUIModel;
import com.lanravik.gjql.service.NotificationCleanListener;
import com.lanravik.gjql.ui.activity.CompleteActivity;
import com.lanravik.gjql.ui.activity.NotificationActivity;
import com.lanravik.gjql.ui.activity.NotificationSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.StringCrypto;
import app.util.PackageUtils;
import app.util.PrefsUtils;

@RunWith(AppTestRunner.class)
public class NotificationCleanTest {
    /**
     * Stands for a third-party app; it is installed in the PackageManager only by
     * openSettingsWithChat, so the other tests see it only as a notification source.
     */
    private static final String CHAT = "com.example.chat";

    private Application app;
    private NotificationCleanListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the ignore list as MainActivity.initContent seeds it (the app itself); its initPreferences
        // then writes other values under the same hidden key, which leaves the list empty in a real start
        PackageUtils.seedIgnoreList(app);
        // Built after the seeding, so the list is in place before any notification reaches the
        // listener.
        listener = Robolectric.setupService(NotificationCleanListener.class);
    }

    /** Posts a notification from pkg; the code reads its title and text under the hidden (empty) extra name. */
    private void post(String pkg, int id) {
        // The extras carry the text "message <id>", for example "message 1", so each posted
        // notification has content the code can read.
        Bundle extras = new Bundle();
        extras.putString("", "message " + id);
        Notification n = new Notification.Builder(app, "c").setSmallIcon(android.R.drawable.ic_dialog_info).addExtras(extras).build();
        // The notification is added to the shadow first, then looked up again by id, so the
        // listener gets the StatusBarNotification the shadow built. Reusing one id for two
        // packages would deliver both matches again.
        shadowOf(listener).addActiveNotification(pkg, id, n);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getId() == id) {
                listener.onNotificationPosted(sbn);
            }
        }
    }

    /**
     * Returns one entry per active notification, in the shadow's order, so an app with several
     * notifications appears more than once.
     */
    private List<String> activePackages() {
        List<String> pkgs = new ArrayList<>();
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            pkgs.add(sbn.getPackageName());
        }
        return pkgs;
    }

    /**
     * Polls at most 300 times with a 10 ms real sleep each time, about 3 s in all. The sleep lets
     * worker threads progress, and the idle runs what they posted to the main thread. The final
     * assert fails the test on timeout.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * Goes through NotificationActivity.start so the screen gets the intent the app itself builds.
     * setup() runs create through resume.
     */
    private NotificationActivity openNotificationScreen() {
        NotificationActivity.start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    /**
     * Access is read from the enabled_notification_listeners secure setting. The listener's
     * flattened component name grants it, and an empty value withdraws it.
     */
    private void setListenerAccess(boolean granted) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(app, NotificationCleanListener.class).flattenToString() : "");
    }

    @Test
    public void interceptCancelsNotificationsOfAppsNotIgnored() {
        // CHAT is not ignored, so its notification is cancelled. The app's own notification is on
        // the seeded list and stays.
        post(CHAT, 1);
        post(app.getPackageName(), 2);
        assertEquals(Collections.singletonList(app.getPackageName()), activePackages());

        // on connect the active ones are imported the same way
        shadowOf(listener).addActiveNotification(CHAT, 3, listener.getActiveNotifications()[0].getNotification());
        listener.onListenerConnected();
        assertEquals(Collections.singletonList(app.getPackageName()), activePackages());
    }

    @Test
    public void listShowsWhatTheStoreGivesBackAndCleanOpensResult() throws Exception {
        post(CHAT, 1);
        // Access is withdrawn before the screen opens, so the no-permission layout shows first.
        setListenerAccess(false);
        NotificationActivity activity = openNotificationScreen();
        assertEquals(View.VISIBLE, activity.mNoPermissionLayout.getVisibility());

        // the user grants access in the system settings, then taps the button
        setListenerAccess(true);
        activity.findViewById(R.id.app_button_notification_permission).performClick();
        // The list is loaded asynchronously after the permission is rechecked, so the test waits
        // until the adapter has been given one.
        await(() -> activity.adapter.notifications != null);
        assertEquals(View.GONE, activity.mNoPermissionLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mPermissionLayout.getVisibility());

        // the hidden database name opens no database: nothing was kept, the store gives back its 3 samples
        List<NotificationUIModel> shown = activity.adapter.notifications;
        assertEquals(3, shown.size());
        assertEquals("3", activity.countText.getText().toString());
        // RecyclerView attaches rows only after a measure and layout pass. 4 children are 1 count
        // header plus the 3 rows.
        layout(activity);
        assertEquals(4, activity.lRecyclerView.getChildCount());   // count header + rows with icons from PackageManager
        for (int i = 0; i < shown.size(); i++) {
            // The rows are the store's samples, so the CHAT notification cancelled at the start is
            // not among them.
            assertFalse(CHAT.equals(shown.get(i).getPkg()));
            // Times must not increase down the list; equal times pass.
            assertTrue(i == 0 || shown.get(i - 1).getTime() >= shown.get(i).getTime());   // newest first
        }

        // event 1013 from the listener reloads the list
        listener.onListenerConnected();
        // Compares list identity, not contents. A reload assigns a new list, and that is detected
        // even when it holds the same entries.
        await(() -> activity.adapter.notifications != shown);

        // The clean button must both open the result screen and finish this one.
        activity.findViewById(R.id.app_button_notification_clean).performClick();
        assertEquals(CompleteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Installs CHAT and opens the notification settings from the notification screen's menu. */
    private NotificationSettingActivity openSettingsWithChat() throws Exception {
        // The ApplicationInfo and label let the settings screen find CHAT and show it by name.
        PackageInfo info = new PackageInfo();
        info.packageName = CHAT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = CHAT;
        info.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(app.getPackageManager()).installPackage(info);
        setListenerAccess(true);

        NotificationActivity notifications = openNotificationScreen();
        shadowOf(notifications).clickMenuItem(R.id.app_menu_notification_setting);
        Intent intent = shadowOf(notifications).getNextStartedActivity();
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class, intent).setup().get();
        // The settings adapter is set asynchronously, so it is awaited before any row is touched.
        await(() -> settings.lRecyclerView.getAdapter() != null);
        return settings;
    }

    @Test
    public void tapInSettingsChangesWhatTheListenerIgnores() throws Exception {
        NotificationSettingActivity settings = openSettingsWithChat();
        RecyclerView intercepted = layoutAndFind(settings);

        // CHAT is the only row of the intercepted section, because layoutAndFind asserts exactly
        // one child. Tapping it moves CHAT to the ignored side, so its next post survives.
        intercepted.getChildAt(0).performClick();   // intercepted -> ignored
        post(CHAT, 1);
        assertTrue(activePackages().contains(CHAT));

        // The screen is laid out again because the tap rebuilt the sections. After the second tap
        // id 2 is cancelled, leaving only id 1 from CHAT.
        layoutAndFind(settings).getChildAt(0).performClick();   // ignored -> intercepted again
        post(CHAT, 2);   // cancelled; the one posted while ignored stays
        assertEquals(Collections.singletonList(CHAT), activePackages());
    }

    @Test
    public void firstTapWithNothingStoredKeepsTheIgnoredApp() throws Exception {
        // a real start leaves nothing under the hidden key (see setUp)
        PrefsUtils.removePreference(app, StringCrypto.decrypt(""));
        // With the stored list removed, this checks that the first tap writes a list in which CHAT
        // is ignored.
        NotificationSettingActivity settings = openSettingsWithChat();
        layoutAndFind(settings).getChildAt(0).performClick();   // intercepted -> ignored
        post(CHAT, 1);
        assertTrue(activePackages().contains(CHAT));
    }

    /**
     * Forces one measure and layout at a fixed 1080x1920 size, so RecyclerViews bind and attach
     * the rows that getChildCount and getChildAt rely on.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Lays the screen out and returns the list of the first section (the intercepted apps). */
    private static RecyclerView layoutAndFind(NotificationSettingActivity settings) {
        layout(settings);
        // Child 0 of the outer list is the first section; its inner R.id.recyclerView holds that
        // section's apps.
        RecyclerView section = settings.lRecyclerView.getChildAt(0).findViewById(R.id.recyclerView);
        // Guards the getChildAt(0) taps in the tests, which assume CHAT is the only app in this
        // section.
        assertEquals(1, section.getChildCount());
        return section;
    }
}
