/*
 * Adds an optional toolbar, looked up by ViewIds.toolbar once the view exists. Its navigation icon
 * and the options-menu home item both lead to navigateBack, and toolbar menu clicks are routed to
 * onMenuItemClick.
 */
package base;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.resources.ids.ViewIds;

public abstract class BaseToolbarFragment extends BaseFragment2
        implements Toolbar.OnMenuItemClickListener {

    private Toolbar toolbar;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
        }
        // The home item still reaches super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        toolbar = view.findViewById(ViewIds.toolbar);
        // A layout without a toolbar is allowed here, but getToolbar and inflateToolbarMenu then
        // throw.
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        }
    }

    /**
     * The toolbar's navigation icon was tapped; goes back unless overridden.
     */
    public void onNavigationClick() {
        navigateBack();
    }

    public Toolbar getToolbar() {
        if (toolbar == null) {
            throw new NullPointerException("Toolbar is null. Are you sure you have a toolbar with id 'toolbar'");
        } else {
            return toolbar;
        }
    }

    public void inflateToolbarMenu(int menuRes) {
        getToolbar().inflateMenu(menuRes);
        // By default onMenuItemClick returns false, which leaves toolbar menu clicks unconsumed.
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
}
