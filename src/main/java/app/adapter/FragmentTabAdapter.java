/*
 * Pages a fixed list of fragments. A fragment is shown when its page is instantiated and only
 * hidden when the page is destroyed, so fragments stay added to the manager between swipes.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager manager;

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.manager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // commitAllowingStateLoss lets the show transaction commit even after the host's state is
        // saved; if the state is then restored, this change is lost.
        manager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        // super.destroyItem is not called, so the fragment is never detached, only hidden.
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
