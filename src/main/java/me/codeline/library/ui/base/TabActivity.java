package me.codeline.library.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.tabs.BaseTabActivity;

import library.R;

/**
 * Tabbed screen built on BaseTabActivity: getFragments gives the pages (in the order of
 * getTabTitles), getLayoutId the layout. Events the pages raise arrive in onRequestResult.
 */
public abstract class TabActivity extends BaseTabActivity {

    public abstract ArrayList<Fragment> getFragments();

    public abstract int getLayoutId();

    /**
     * True puts a back arrow on the toolbar.
     */
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public ArrayList<Fragment> createFragments() {
        return getFragments();
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void onAction(int event, Object data) {
        // Every page event goes through onRequestResult, so subclasses override that method and
        // not onAction.
        onRequestResult(event, data);
    }

    /**
     * An event from a page. The default handles the pager's own events (next/previous page).
     */
    public void onRequestResult(int requestType, Object requestResult) {
        // An override should call super for the events it does not handle itself; otherwise next
        // and previous page stop working.
        super.onAction(requestType, requestResult);
    }

    public void setToolbarColor(int colorRes) {
        if (toolbar != null) {
            // colorRes must be a colour resource id. A raw colour value passed here would be
            // looked up as an id and fail.
            toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, in the same way as in BaseActivity.
        context = this;
        super.onCreate(savedInstanceState);
        if (isBackEnabled() && toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.base_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }
}
