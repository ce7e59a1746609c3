/*
 * Covers the tool box reached from MainActivity: the grid item at position 0 in ToolBoxFragment
 * starts ToolsBoxActivity, which picks the fragment for the named tool and places it in
 * R.id.container. A second test recreates ToolsBoxActivity, as a configuration change would, and
 * checks that only one fragment is attached afterwards.
 */
package com.lanravik.gjql.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aixin.sl.activity.ToolBoxFragment;
import com.lanravik.gjql.AppTestRunner;
import com.lanravik.gjql.R;
import com.tool.cookbook.CookBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class ToolsBoxActivityTest {

    @Test
    public void toolTabOpensNamedTool() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work MainActivity posted during setup before its fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolBoxFragment) {
                // The fragment's root view is itself the RecyclerView; grid stays null, and the
                // click below throws, if no ToolBoxFragment is attached.
                grid = (RecyclerView) fragment.getView();
            }
        }
        // Position 0 must already be laid out, since findViewHolderForAdapterPosition returns null
        // for a position with no bound holder.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ToolsBoxActivity.class.getName(), intent.getComponent().getClassName());

        // The tool names are hidden (""), so the first name test picks the cookbook
        ToolsBoxActivity tools = Robolectric.buildActivity(ToolsBoxActivity.class, intent).setup().get();
        // The tool fragment is found by its container id, not by tag.
        Fragment shown = tools.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals(CookBookFragment.class, shown.getClass());
        // CookBookFragment's root view is a TextView, so its text is read directly.
        assertEquals("菜谱", ((TextView) shown.getView()).getText().toString());
    }

    @Test
    public void rotatedToolScreenShowsOneTool() {
        // recreate() tears the activity down and builds it again from its saved state, as a
        // configuration change does; fragments restored from that state and any added again in
        // onCreate would both be counted.
        ToolsBoxActivity tools = Robolectric.buildActivity(ToolsBoxActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one: the tool fragment is not added a second time on top of the restored one.
        assertEquals(1, tools.getSupportFragmentManager().getFragments().size());
    }
}
