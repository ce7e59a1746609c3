/*
 * Checks that each terms row of the settings screen opens WebViewActivity on its own page: each
 * click's recorded intent builds a WebViewActivity, and the URL its WebView last loaded must end
 * with the page name paired with that row.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class SettingActivityTest {

    @Test
    public void termsRowsOpenTheirPages() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // pages and rows are parallel arrays: pages[i] is the page expected for rows[i].
        String[] pages = {"user", "rights", "privacypolicy"};
        int[] rows = {R.id.agreement, R.id.rights, R.id.privacy};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Drains the main looper so the click's posted work runs and the start is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            // Building from the recorded intent means the loaded URL comes from what the row put
            // into that intent.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            WebView view = web.findViewById(R.id.webView);
            assertEquals("https://share.terms.example/product/terms/lanravik/" + pages[i] + ".html",
                    shadowOf(view).getLastLoadedUrl());
        }
    }
}
