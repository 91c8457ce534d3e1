package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter over a fixed list of fragments; the list order is the page order.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        // The caller's list is held as is, so adding or removing fragments later changes getCount
        // and the pages; the pager has to be told of such a change.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws, so positions must run from 0 to getCount() - 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
