/*
 * A two-tab screen for bid lists: a current tab (list kind 204) and a history tab (list kind 205).
 * Both are instances of BidListFragment. The tab titles are listed in the same order as the
 * fragments. Actions 9 and 53 make both lists reload before the action is passed on to the base
 * class.
 */
package me.codeline.toothpick.ui.bid.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import fragment.BidListFragment;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;

import app.network2.AnalyticsTracker;

import app.tabs.BaseTabActivity;

public class BidsActivity extends BaseTabActivity {

    private BidListFragment currentFragment;
    private BidListFragment historyFragment;

    /**
     * Does nothing unless both fragments exist.
     */
    private void refreshFragments() {
        if (currentFragment != null && historyFragment != null) {
            currentFragment.onRefresh();
            historyFragment.onRefresh();
        }
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        return new ArrayList<Fragment>() {{
            add(currentFragment);
            add(historyFragment);
        }};
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.tab_bids;
    }

    @Override
    public ArrayList<String> getTabTitles() {
        return new ArrayList<String>() {{
            add(getString(R.string.current));
            add(getString(R.string.history));
        }};
    }

    @Override
    public void onAction(int event, Object data) {
        // Event 9 refreshes history on its own and then both tabs. Event 53 refreshes both tabs.
        // Any other event is only forwarded to the base class.
        switch (event) {
            case 9:
                if (historyFragment != null) historyFragment.onRefresh();
                refreshFragments();
                break;
            case 53:
                refreshFragments();
                break;
        }
        super.onAction(event, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bids;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments are built before super.onCreate. If the base onCreate calls
        // createFragments, it then receives these two instances rather than nulls.
        currentFragment = BidListFragment.newInstance(204);
        historyFragment = BidListFragment.newInstance(205);
        super.onCreate(savedInstanceState);

        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_BIDS, null);

        setToolbarTitle(getString(R.string.bids));
        setNavigationIconColor(R.color.darkGreen);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
