/*
 * Adds a toolbar, found by the id toolbar once the base onCreate has set the content view, with
 * helpers for its title, menu and back arrow. The title, menu and arrow helpers throw
 * NullPointerException when no such view exists. inflateMenu registers the activity as the menu
 * listener so clicks reach onMenuItemClick; subclasses override that method, since the default
 * returns false.
 */
package app.base2;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import library.R;

public abstract class ToolbarActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {

    protected Toolbar toolbar;

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public void setToolbarTitle(String title) {
        // Also throws for a null title, with the same message as for a missing toolbar.
        if (toolbar == null || title == null) {
            throw new NullPointerException("Toolbar is null. Are you sure you have a toolbar with id 'toolbar'");
        }
        toolbar.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers onBackPressed, and the item is still passed on to the super
        // method.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public MenuItem getMenuItem(int menuItemId) {
        return getToolbar().getMenu().findItem(menuItemId);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setNavigationIconColor(int color) {
        if (toolbar == null) {
            throw new NullPointerException("Toolbar is null. Are you sure you have a toolbar with id 'toolbar'");
        }
        Drawable arrowDrawable = ContextCompat.getDrawable(activity, R.drawable.base_arrow_back);
        if (arrowDrawable != null) {
            // mutate() detaches the arrow's state from other drawables loaded from the same
            // resource before the filter is set. color is a color resource id, resolved through
            // the activity field set in BaseActivity.onCreate.
            arrowDrawable = arrowDrawable.mutate().getConstantState().newDrawable();
            arrowDrawable.setColorFilter(ContextCompat.getColor(activity, color),
                    PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationIcon(arrowDrawable);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void setBackArrowDark(boolean dark) {
        if (dark)
            setNavigationIconColor(android.R.color.black);
        else setNavigationIconColor(android.R.color.white);
    }

    /**
     * Inflate the menu layout on the toolbar
     *
     * @param menuLayoutRes, the layout to be inflated
     */
    public void inflateMenu(int menuLayoutRes) {
        if (toolbar == null) {
            throw new NullPointerException("Toolbar is null. Are you sure you have a toolbar with id 'toolbar'");
        }
        // Clearing first keeps repeated calls from stacking menu items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(menuLayoutRes);
        toolbar.setOnMenuItemClickListener(this);
    }
}
