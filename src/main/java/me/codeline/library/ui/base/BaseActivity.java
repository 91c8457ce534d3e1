package me.codeline.library.ui.base;

import android.os.Bundle;
import android.view.View;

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
        context = this;
        super.onCreate(savedInstanceState);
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
}
