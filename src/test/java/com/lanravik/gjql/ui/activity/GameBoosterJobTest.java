/*
 * Starts the game booster with a plain Intent and follows its add flow. With no stored games it
 * shows the add area and a disabled booster button; the add button asks GameBoosterDetailActivity
 * for a result under request code 1024; on RESULT_OK the booster reloads the games kept in
 * PrefsUtils under GameBoosterActivity.selectedGamesKey. The test writes that preference itself
 * between opening the picker and handing back the result, so it checks the reload path rather than
 * the picker's own choice.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import app.util.PrefsUtils;

/** Game booster started by Intent: the add area opens the picker for result 1024, the result reloads the stored games. */
@RunWith(AppTestRunner.class)
public class GameBoosterJobTest {

    @Test
    public void addAreaOpensPickerAndResultShowsStoredGames() {
        Application app = RuntimeEnvironment.getApplication();
        GameBoosterActivity booster = Robolectric.buildActivity(GameBoosterActivity.class,
                new Intent(app, GameBoosterActivity.class)).setup().get();
        // Nothing is stored yet, so only the add area shows and the booster button stays disabled.
        assertEquals(View.VISIBLE, booster.llAddGameContainer.getVisibility());
        assertFalse(booster.btnBooster.isEnabled());

        booster.findViewById(R.id.game_add_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(booster).getNextStartedActivityForResult();
        assertEquals(1024, pick.requestCode);
        assertEquals(GameBoosterDetailActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker is built from the exact intent recorded for the result, and the looper is
        // drained so its start-up work runs before the test writes the preference.
        GameBoosterDetailActivity picker = Robolectric.buildActivity(GameBoosterDetailActivity.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the picker keeps its choice as List.toString() under the games key; its own list stays empty here
        // (the usage query's start date is a hidden string), so the choice is stored as the picker would store it
        PrefsUtils.putPreference(picker, GameBoosterActivity.selectedGamesKey, Collections.singletonList("com.game.a").toString());
        // Finishing the picker delivers nothing to the booster in Robolectric, so receiveResult
        // hands back RESULT_OK by hand with the recorded intent.
        picker.finish();
        shadowOf(booster).receiveResult(pick.intent, Activity.RESULT_OK, null);

        // One stored game flips the screen: the add area hides, the selected list shows and the
        // booster button enables.
        assertEquals(View.GONE, booster.llAddGameContainer.getVisibility());
        assertEquals(View.VISIBLE, booster.llSelectedGameContainer.getVisibility());
        assertTrue(booster.btnBooster.isEnabled());
        assertTrue(booster.rvSelectedGameList.getAdapter().getItemCount() > 1);
    }
}
