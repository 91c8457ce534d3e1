package me.codeline.library.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

import app.base2.ToolbarActivity;
import app.util.ActivityUtils;
import app.util5.AppSession;

import library.R;

import me.codeline.library.recycler.adapter.Adapter;
import me.codeline.library.util.preferences.PreferenceHelper;

/**
 * Data-bound list screen with an optional navigation drawer. The layout holds the list
 * (recycler_view), the app bar (app_bar_layout) and, for the drawer, drawer_layout and nav_view;
 * the list gets createLayoutManager and createAdapter, the drawer getNavigationMenu and a header
 * bound from getNavigationHeaderLayout. Drawer items arrive in onNavigationItemSelected.
 */
public abstract class BaseActivity<T> extends ToolbarActivity implements NavigationView.OnNavigationItemSelectedListener {

    protected AppBarLayout appBarLayout;
    protected RecyclerView recyclerView;
    protected Adapter<T> adapter;
    protected PreferenceHelper preferences;
    protected AppSession viewHelper;

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ViewDataBinding headerBinding;

    public abstract int getLayoutId();

    public abstract Adapter<T> createAdapter();

    /**
     * Called at the end of onCreate, once the list and drawer are set up.
     */
    public void initViews() {
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public boolean hasNavigationDrawer() {
        return false;
    }

    /**
     * Menu resource of the drawer; 0 keeps the menu declared in the layout.
     */
    public int getNavigationMenu() {
        return 0;
    }

    /**
     * Data-bound layout of the drawer header; 0 for none.
     */
    public int getNavigationHeaderLayout() {
        return 0;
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
        // Assigned before super.onCreate so they are already set while it runs.
        context = this;
        preferences = PreferenceHelper.getInstance(this);
        viewHelper = AppSession.getInstance();
        super.onCreate(savedInstanceState);

        // Looked up after super.onCreate. A layout without these ids leaves the fields null.
        appBarLayout = findViewById(R.id.app_bar_layout);
        recyclerView = findViewById(R.id.recycler_view);
        // Without recycler_view no adapter is created and adapter stays null. getListItems,
        // getListItem and replaceListItems then throw, while getListItemCount returns 0.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(createLayoutManager());
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        }
        if (hasNavigationDrawer()) {
            setupNavigationDrawer();
        }
        // Last, so subclasses find the list and drawer already in place.
        initViews();
    }

    private void setupNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            // The menu is cleared first because inflateMenu adds to the items already in the
            // layout's menu.
            if (getNavigationMenu() != 0) {
                navigationView.getMenu().clear();
                navigationView.inflateMenu(getNavigationMenu());
            }
            if (getNavigationHeaderLayout() != 0) {
                // Inflated against the nav view without attaching, so it gets the right layout
                // params; addHeaderView attaches it.
                headerBinding = DataBindingUtil.inflate(getLayoutInflater(), getNavigationHeaderLayout(), navigationView, false);
                // DataBindingUtil gives null for a layout without data binding. Such a header is
                // inflated plainly, and headerBinding stays null.
                if (headerBinding != null) {
                    navigationView.addHeaderView(headerBinding.getRoot());
                } else {
                    navigationView.inflateHeaderView(getNavigationHeaderLayout());
                }
            }
            navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // The drawer closes for every chosen item, whatever the subclass returns.
                    closeDrawer();
                    return BaseActivity.this.onNavigationItemSelected(item);
                }
            });
        }
        // Without a toolbar or drawer_layout, no drawer-opening click is set on the navigation
        // icon.
        if (toolbar != null && drawerLayout != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            });
        }
    }

    /**
     * A drawer item was chosen; the drawer is already closing.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning false leaves the item unmarked as selected in the drawer.
        return false;
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and goes no further.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
            return;
        }
        super.onBackPressed();
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    /**
     * Binding of the drawer header; null without a header layout.
     */
    public ViewDataBinding getHeaderBinding() {
        return headerBinding;
    }

    public void setToolbarMenu(int menuRes) {
        inflateMenu(menuRes);
    }

    public Adapter<T> getListAdapter() {
        return adapter;
    }

    public List<T> getListItems() {
        return adapter.getItems();
    }

    public T getListItem(int position) {
        return adapter.getItem(position);
    }

    public int getListItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public void replaceListItems(List<T> items) {
        adapter.setItems(items);
    }

    /**
     * Opens the dialer with the number filled in; null does nothing.
     */
    public void callNumber(String number) {
        ActivityUtils.dialNumber(this, number);
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(activityClass);
    }

    /**
     * Starts the activity as the only one in a new task.
     */
    public void openActivityAndClearStack(Class<?> activityClass) {
        startActivityNewTask(activityClass);
    }
}
