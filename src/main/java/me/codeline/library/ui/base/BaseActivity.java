package me.codeline.library.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base2.ToolbarActivity;

import library.R;

import me.codeline.library.util.activity.ActivityUtils;

/**
 * Data-bound toolbar screen: the subclass names its layout with getLayoutId and reads the binding
 * with getBinding; hasBackButton puts a back arrow on the toolbar.
 */
public abstract class BaseActivity extends ToolbarActivity {

    public abstract int getLayoutId();

    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set for anything the base setup reads.
        context = this;
        super.onCreate(savedInstanceState);
        // Checked after super.onCreate has set up the screen. A layout without a toolbar simply
        // gets no back arrow.
        if (hasBackButton() && toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.base_arrow_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Colours the status bar with the colour resource.
     */
    public void setStatusBarColor(int colorRes) {
        ActivityUtils.setStatusBarColor(this, colorRes);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(activityClass);
    }

    /**
     * Adds the fragment to the container, tagged with its class name, without a back stack entry.
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        // commit() runs later, not at once, and throws if the activity's state has already been
        // saved. Two fragments of the same class in one container share the same tag.
        fragmentManager.beginTransaction()
                .add(containerViewId, fragment, fragment.getClass().getSimpleName())
                .commit();
    }

    /**
     * Takes the fragment out again; setTransition animates it.
     */
    public void removeFragment(int containerViewId, Fragment fragment, boolean setTransition) {
        app.util.ActivityUtils.removeFragment(fragmentManager, containerViewId, fragment, setTransition);
    }
}
