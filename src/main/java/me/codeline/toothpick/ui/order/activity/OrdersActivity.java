/*
 * Hosts two tabs of order lists, current and history, each an OrderListFragment built with its own
 * type code. Request results that come back through onRequestResult refresh one or both lists, or
 * put the problem-report status page over the tabs, and are then passed on to the base class. Tab
 * titles and fragments are returned in the same order, so each title and its list share an index.
 */
package me.codeline.toothpick.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import me.codeline.library.ui.base.TabActivity;
import me.codeline.library.util.activity.ActivityUtils;
import me.codeline.toothpick.R;
import app.network2.AnalyticsTracker;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.ui.orders.fragment.OrderListFragment;
import report.ReportProblemStatusFragment;

public class OrdersActivity extends TabActivity {

    /**
     * Kept as fields so that onRequestResult refreshes the same instances the tabs show.
     */
    private OrderListFragment currentFragment;
    private OrderListFragment historyFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, OrdersActivity.class);
    }

    private void refreshTabs() {
        // Does nothing unless both lists exist, so a result that arrives before onCreate refreshes
        // neither.
        if (currentFragment != null && historyFragment != null) {
            currentFragment.refresh();
            historyFragment.refresh();
        }
    }

    @Override
    public void onRequestResult(int requestType, Object requestResult) {
        switch (requestType) {
            case 53:
                refreshTabs();
                break;
            case 9:
                // History is refreshed on its own here, so it still updates when the current list
                // is missing; when both lists exist, refreshTabs refreshes it again.
                if (historyFragment != null) historyFragment.refresh();
                refreshTabs();
                break;
            case 4:
                // A problem report was sent (ReportFragment): show its status page over the tabs.
                replaceFragment(R.id.frame_container, ReportProblemStatusFragment.newInstance());
                break;
        }

        super.onRequestResult(requestType, requestResult);
    }

    @Override
    protected void onCreate(Bundle extras) {
        // Built before super.onCreate so that getFragments already returns both lists if the base
        // class asks for them during its setup.
        currentFragment = OrderListFragment.newInstance(218);
        historyFragment = OrderListFragment.newInstance(219);

        super.onCreate(extras);

        AnalyticsTracker.logEvent(context, AnalyticsEnum.VIEW_ORDERS, null);

        ActivityUtils.prepare(this);
        setToolbarColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.orders));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public ArrayList<String> getTabTitles() {
        return new ArrayList<String>() {{
            add(getString(R.string.current));
            add(getString(R.string.history));
        }};
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        return new ArrayList<Fragment>() {{
            add(currentFragment);
            add(historyFragment);
        }};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.tab_bids;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

}
