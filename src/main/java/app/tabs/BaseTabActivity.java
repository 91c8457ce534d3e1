/*
 * Base activity for a pager with a TabLayout: subclasses supply the titles and may override icons,
 * item layout, layout ids and the default tab. onCreate finds the tab layout and builds the
 * TabPagerAdapter from createFragments and those values. It then binds the tabs to the pager and
 * gives each tab a custom view.
 */
package app.tabs;

import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.resources.ids.FragmentConstants;
import app.resources.ids.ViewIds;
import app.tabs.adapter.TabPagerAdapter;
import pager.BasePagerActivity;

public abstract class BaseTabActivity extends BasePagerActivity {

    public TabLayout tabLayout;
    private ArrayList<String> mTabTitles;
    protected TabPagerAdapter tabAdapter;

    public abstract ArrayList<String> getTabTitles();

    public int getDefaultTabIndex() {
        return 0;
    }

    public ArrayList<Integer> getTabIcons() {
        return null;
    }

    public int getItemLayoutRes() {
        return FragmentConstants.item_tab;
    }

    @Override
    public int getLayoutResId() {
        return FragmentConstants.activity_tabs;
    }

    public int getTabLayoutId() {
        return ViewIds.tab_layout;
    }

    protected void setupAdapter() {
        tabAdapter = new TabPagerAdapter(fragmentManager);
        tabAdapter.setItemLayout(getItemLayoutRes());
        tabAdapter.setFragments(createFragments());
        // Titles and icons are optional; a null return leaves the adapter without them.
        if (getTabTitles() != null) {
            tabAdapter.setTitles(getTabTitles());
        }
        if (getTabIcons() != null) {
            tabAdapter.setIcons(getTabIcons());
        }
    }

    public void setupTabs() {
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(getPager());
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(tabAdapter.createTabView(i, this));
            }
        }
        // An index with no tab yields null, in which case no tab is explicitly selected.
        TabLayout.Tab tab = tabLayout.getTabAt(getDefaultTabIndex());
        if (tab != null) {
            tab.select();
        }
        tabLayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout = (TabLayout) findViewById(getTabLayoutId());
        mTabTitles = getTabTitles();
        // The adapter must exist before setupTabs, which asks it for each tab's custom view.
        setupAdapter();
        setupTabs();
    }
}
