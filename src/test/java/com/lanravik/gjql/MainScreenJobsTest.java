/*
 * Drives MainActivity the way a user would, through launchMain and junk from StartScreensTest. It
 * checks the junk summary the home tab builds from top-level files, the screen each home card and
 * list row starts, the tool-box grid, the security icon, the privacy row on the me tab, the back
 * key and the red dot on the me tab. Every click is followed by exactly one getNextStartedActivity
 * call, which pops the shadow's queue, so each assertion reads the intent of that click only. The
 * helpers home, redDot and names read state out of the activity, and the summary assertions read
 * the static MainFragment.rubbishList the scan fills.
 */
package com.lanravik.gjql;

import static com.lanravik.gjql.StartScreensTest.junk;
import static com.lanravik.gjql.StartScreensTest.launchMain;
import static com.lanravik.gjql.StartScreensTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanravik.gjql.model.RubbishFileModel;
import com.lanravik.gjql.model.RubbishUiModel;
import com.lanravik.gjql.ui.activity.MainActivity;
import com.lanravik.gjql.ui.activity.ToolsBoxActivity;
import com.lanravik.gjql.ui.activity.WebViewActivity;
import com.lanravik.gjql.ui.activity.security.SecurityActivity;
import com.lanravik.gjql.ui.fragment.MainFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class MainScreenJobsTest {

    @Test
    public void homeTabSummarisesTheTopLevelFilesTheScannerClassifies() throws Exception {
        // every folder name starts with the (hidden, empty) skip prefix: nothing below the top is scanned
        junk("Download/big.apk", 1 << 20);
        // Only the nested Download file exists at this point, and the value text stays blank
        // because nothing was counted.
        assertEquals("", home(launchMain(false)).tvValue.getText().toString());

        junk("a.log", 3000);
        // not modified for more than ~17 days: the scanner counts it as residue, not cache
        junk("b.bin", 5000).setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        // A second launch runs a new scan, and that scan sees a.log and b.bin at the storage root.
        MainFragment home = home(launchMain(false));
        // 8000 bytes in KB; the number format and the unit are hidden strings
        assertEquals("7.8125", home.tvValue.getText().toString());
        assertEquals("", home.tvUnit.getText().toString());
        // Index 1 of rubbishList holds the old file (b.bin) and index 2 holds the recent one
        // (a.log); names keeps only the last path segment, so storage roots don't matter.
        assertEquals(List.of("b.bin"), names(MainFragment.rubbishList.get(1)));
        assertEquals(List.of("a.log"), names(MainFragment.rubbishList.get(2)));
    }

    @Test
    public void homeTabCardsAndRowsOpenTheirScreens() throws Exception {
        MainActivity main = launchMain(false);
        MainFragment home = home(main);
        List<String> opened = new ArrayList<>();
        // getNextStartedActivity pops the intent, so reading it right after each click ties every
        // name in opened to one click.
        main.findViewById(R.id.card_memory).performClick();
        opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        main.findViewById(R.id.card_virus).performClick();
        opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        // Six expected names minus the two cards means the adapter has six items, and positions 2
        // to 5 give the last four; positions 0 and 1 are not clicked here.
        for (int i = 2; i < home.mRecyclerView.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // each row is scrolled to and the looper settled before the lookup.
            home.mRecyclerView.scrollToPosition(i);
            settle();
            home.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        // memory clean needs the clean permissions (none granted here): it goes to the completion page instead
        assertEquals(List.of(".ui.activity.CompleteActivity", ".ui.activity.VirusScanningActivity",
                ".ui.activity.VirusScanningActivity", ".ui.activity.CompleteActivity",
                ".ui.activity.BatteryOptimizationActivity", ".ui.activity.ResidueCleanActivity"), opened);
    }

    @Test
    public void toolBoxTapOpensToolsBox() throws Exception {
        MainActivity main = launchMain(false);
        // Tab 1 is the tool box, and its fragment's root view is cast straight to RecyclerView, so
        // the grid must be that root.
        main.mTabLayout.getTabAt(1).select();
        settle();
        RecyclerView grid = (RecyclerView) main.pagerAdapter.getItem(1).getView();
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolsBoxActivity.class.getName(), next.getComponent().getClassName());
        // The captured intent is replayed into a real ToolsBoxActivity to check that setup
        // attaches a fragment in R.id.container.
        ToolsBoxActivity tools = Robolectric.buildActivity(ToolsBoxActivity.class, next).setup().get();
        assertNotNull(tools.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    @Test
    public void securityIconShownWhilePermissionsMissingOpensSecurity() throws Exception {
        MainActivity main = launchMain(false);
        // The runner grants no clean permissions, so the warning icon shows and the no-warning
        // icon is gone.
        assertEquals(View.VISIBLE, main.securityWarning.getVisibility());
        assertEquals(View.GONE, main.securityNoWarning.getVisibility());
        main.securityWarning.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecurityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void meTabPrivacyRowOpensTheTermsPage() throws Exception {
        MainActivity main = launchMain(false);
        main.mTabLayout.getTabAt(2).select();
        settle();
        // iv_setting lives in the me tab's fragment but is found through the activity, because the
        // fragment's views are in the activity window.
        main.findViewById(R.id.iv_setting).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Setting up the activity runs its load, and the WebView shadow reports the requested URL
        // without any network access.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://share.terms.example/product/terms/lanravik/privacypolicy.html",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backKeyReturnsToTheFirstTab() throws Exception {
        MainActivity main = launchMain(false);
        main.mTabLayout.getTabAt(2).select();
        settle();
        // Only ACTION_DOWN is dispatched, so MainActivity has to handle back on key-down to switch
        // to tab 0 instead of finishing.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, main.mViewPager.getCurrentItem());
        assertFalse(main.isFinishing());
    }

    @Test
    public void meTabRedDotGoesOnVisit() throws Exception {
        MainActivity main = launchMain(false);
        // No settle runs between the selects, so the dot must change synchronously when tab 2 is
        // selected; selecting tab 1 leaves it shown.
        assertEquals(View.VISIBLE, redDot(main));
        main.mTabLayout.getTabAt(1).select();
        assertEquals(View.VISIBLE, redDot(main));
        main.mTabLayout.getTabAt(2).select();
        assertEquals(View.GONE, redDot(main));
    }

    static MainFragment home(MainActivity main) {
        // The home fragment is taken from pager position 0, so moving the home tab would break
        // every test that uses this.
        return (MainFragment) main.pagerAdapter.getItem(0);
    }

    static int redDot(MainActivity main) {
        // The red_device view is looked up inside tab 2's custom view, so the tab must have one or
        // this throws a NullPointerException.
        return main.mTabLayout.getTabAt(2).getCustomView().findViewById(R.id.red_device).getVisibility();
    }

    static List<String> names(RubbishUiModel model) {
        // Keeps the list order of the model, so assertions compare ordered short names.
        List<String> names = new ArrayList<>();
        for (RubbishFileModel file : model.getList()) {
            names.add(new File(file.getPath()).getName());
        }
        return names;
    }
}
