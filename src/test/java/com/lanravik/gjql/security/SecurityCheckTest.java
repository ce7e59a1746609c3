/*
 * Checks the security screen reached from the main screen's warning. The adapter's rows are
 * reduced to a list of entry and item types, and the test compares that list and the risk count
 * after each access is granted. After every grant the screen goes through pause and resume, as
 * when the user returns from system settings. The test ends by opening a feature from a USE item.
 */
package com.lanravik.gjql.security;

import static android.os.Looper.getMainLooper;
import static com.lanravik.gjql.model.security.SecurityEntryItemUiModel.SecurityEntryItemType.*;
import static com.lanravik.gjql.model.security.SecurityEntryUiModel.SecurityEntryType.REPAIR;
import static com.lanravik.gjql.model.security.SecurityEntryUiModel.SecurityEntryType.USE;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.model.security.SecurityEntryItemUiModel;
import com.lanravik.gjql.model.security.SecurityEntryUiModel;
import com.lanravik.gjql.service.NotificationCleanListener;
import com.lanravik.gjql.ui.activity.AppManagerActivity;
import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.security.SecurityActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(AppTestRunner.class)
public class SecurityCheckTest {

    @Test
    public void listsTheMissingAccessesAndDropsEachOnceGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // storage granted, usage access allowed (Robolectric's app-ops default); overlay and notification access missing
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.security_warning).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SecurityActivity> controller = Robolectric.buildActivity(SecurityActivity.class, next).setup();
        SecurityActivity screen = controller.get();
        // A REPAIR header with two suggestion items, then a USE header with three items. The risk
        // count of 2 matches the two suggestions, and the star stays hidden while any remain.
        assertEquals(asList(REPAIR, SUGGEST_OVRELAY, SUGGEST_NOTI, USE, USE_WX, USE_APP_MANAGER), rows(screen));
        assertEquals(2, (int) screen.getRiskCount());
        assertEquals(View.GONE, screen.riskDoneStar.getVisibility());

        // the user turns the overlay access on and comes back
        ShadowSettings.setCanDrawOverlays(true);
        // Pause then resume stands for returning from settings; the rows are rebuilt from the
        // current grants.
        controller.pause().resume();
        assertEquals(asList(REPAIR, SUGGEST_NOTI, USE, USE_WX, USE_APP_MANAGER), rows(screen));
        assertEquals(1, (int) screen.getRiskCount());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationCleanListener.class).flattenToString());
        controller.pause().resume();
        // Once no suggestion is left, the REPAIR header goes too, the count reaches 0 and the star
        // shows.
        assertEquals(asList(USE, USE_WX, USE_APP_MANAGER), rows(screen));
        assertEquals(0, (int) screen.getRiskCount());
        assertEquals(View.VISIBLE, screen.riskDoneStar.getVisibility());

        // a "use" entry opens its feature
        shadowOf(getMainLooper()).idle();
        // Position 2 of [USE, USE_WX, USE_APP_MANAGER] is the app manager item. The looper idle
        // before it lets pending layout create that view holder.
        screen.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(AppManagerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Maps each row to its type. Any row that is not a SecurityEntryUiModel is cast to
     * SecurityEntryItemUiModel, so another row class would throw ClassCastException.
     */
    private static List<Object> rows(SecurityActivity screen) {
        List<Object> rows = new ArrayList<>();
        for (Object row : screen.adapter.rows) {
            rows.add(row instanceof SecurityEntryUiModel ? ((SecurityEntryUiModel) row).getSecurityEntryType()
                    : ((SecurityEntryItemUiModel) row).getSecurityEntryItemType());
        }
        return rows;
    }
}
