/*
 * Supplies a fixed number of cleanup pages to a ViewPager, building each page fragment from the
 * tab type, the shared tag and the page position.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanravik.gjql.ui.fragment.cleanup.IMCleanFragment;
import com.lanravik.gjql.ui.fragment.cleanup.QQCleanFragment;
import com.lanravik.gjql.ui.fragment.cleanup.WXCleanFragment;

import app.core.StringCrypto;

public class CleanPagerAdapter extends FragmentPagerAdapter {
    public int count;
    public String tag;
    public int tabType;

    public CleanPagerAdapter(FragmentManager fm, int count, int tabType, String tag) {
        super(fm);
        this.count = count;
        this.tabType = tabType;
        this.tag = tag;
    }

    @Override
    public IMCleanFragment getItem(int position) {
        // tabType picks the fragment class for every page: 0 gives WXCleanFragment, 1 gives
        // QQCleanFragment, and any other value throws IllegalArgumentException when a page is
        // first created.
        switch (tabType) {
            case 0:
                return new WXCleanFragment(tag, position);
            case 1:
                return new QQCleanFragment(tag, position);
            default:
                throw new IllegalArgumentException(StringCrypto.value("") + tabType + StringCrypto.value(""));
        }
    }

    @Override
    public int getCount() {
        return count;
    }
}
