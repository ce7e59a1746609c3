/*
 * Supplies three pager tabs whose titles are read from string resources at construction. getItem
 * builds a fresh fragment for each index, so the title array and the switch cases must stay in
 * step.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanravik.gjql.R;
import com.lanravik.gjql.ui.fragment.AllAppFragment;
import com.lanravik.gjql.ui.fragment.AppResetFragment;
import com.lanravik.gjql.ui.fragment.MainFragment;
import com.lanravik.gjql.ui.fragment.More4weekFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * Tab order matters: index 0 pairs with More4weekFragment, 1 with AppResetFragment and 2 with
     * AllAppFragment in getItem.
     */
    public String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        titles = new String[]{
                context.getResources().getString(R.string.recent),
                context.getResources().getString(R.string.almost_uninstall),
                context.getResources().getString(R.string.all_app)
        };
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new More4weekFragment();
                break;
            case 1:
                fragment = new AppResetFragment();
                break;
            case 2:
                fragment = new AllAppFragment();
                break;
            // Not reached while titles has three entries, since the pager only asks for positions
            // below getCount.
            default:
                fragment = new MainFragment();
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 2.
        return titles[position];
    }

}
