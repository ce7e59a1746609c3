/*
 * Supplies a fixed two-page pager whose pages are PictureCleanFragment instances built for the
 * same category and told apart only by their page position, 0 or 1.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanravik.gjql.ui.fragment.cleanup.PictureCleanFragment;

public class PictureCleanPagerAdapter extends FragmentPagerAdapter {
    public String category;

    public PictureCleanPagerAdapter(FragmentManager fm,int tabCount, String category) {
        super(fm);
        this.category = category;
    }
    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public Fragment getItem(int position) {
        return PictureCleanFragment.newInstance(category,position);
    }
}
