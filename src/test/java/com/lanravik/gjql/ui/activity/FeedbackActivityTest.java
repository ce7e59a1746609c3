/*
 * Drives the feedback screen as a user reaches it, from the me tab of MainActivity, and reads its
 * public fields directly. Submitting builds a chooser around a mail intent whose action and extra
 * are compared against the same StringCrypto.decrypt calls, so the test follows whatever those
 * return. The category buttons set selectedSortLabel, repeated taps on sortOther reveal androidId,
 * and the content field caps its length.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.lanravik.gjql.ui.fragment.MeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.core.StringCrypto;

@RunWith(AppTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Finds MeFragment among MainActivity's attached fragments and taps its iv_feed view; the
     * feedback screen is then built from the intent that tap started, so any extras it sets reach
     * FeedbackActivity.
     */
    private static FeedbackActivity openFromMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                fragment.getView().findViewById(R.id.iv_feed).performClick();
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Draining the main looper lets anything the click posted run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitOpensMailChooserAndOtherRevealsId() {
        FeedbackActivity activity = openFromMeTab();
        activity.feedContent.setText("abc");
        activity.feedLink.setText("qq 123");
        click(activity.button);

        // No category chosen: the default label; every extra name is hidden (""), so the last one (the body) stands
        assertEquals(activity.getString(R.string.feedback_sort_default), activity.selectedSortLabel);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.feedback_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The mail intent travels inside the chooser under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(StringCrypto.decrypt(""), mail.getAction());
        assertEquals(StringCrypto.decrypt(""), mail.getStringExtra(StringCrypto.decrypt("")));

        click(activity.sortSuggest);
        assertEquals(activity.getString(R.string.feedback_sort_suggest_text), activity.selectedSortLabel);
        // Taps 1 to 4 leave androidId GONE; tap 5 makes it VISIBLE.
        for (int i = 0; i < 4; i++) {
            click(activity.sortOther);
        }
        assertEquals(View.GONE, activity.androidId.getVisibility());
        click(activity.sortOther);
        assertEquals(View.VISIBLE, activity.androidId.getVisibility());
    }

    @Test
    public void contentKeepsFiveHundredCharacters() {
        FeedbackActivity activity = openFromMeTab();
        // Builds 600 'a' characters by replacing every '\0' of a fresh char array; the field keeps
        // 500, so text over the limit is cut rather than refused.
        activity.feedContent.setText(new String(new char[600]).replace('\0', 'a'));
        assertEquals(500, activity.feedContent.getText().length());
    }
}
