/*
 * Abstract base screen that shows one list of items of type T. onCreate looks up the app bar,
 * RecyclerView, progress bar, swipe-refresh layout and floating button by id, sets up
 * swipe-refresh, then builds the list through initRecyclerView. Subclasses supply the adapter and
 * layout manager and handle clicks. The item accessors all pass through to the adapter, so they
 * only work once initRecyclerView has set a non-null one. The id getters can be overridden to
 * point at views in another layout.
 */
package app.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BaseListAdapter;
import app.base2.ToolbarActivity;
import app.listener.ActionListener2;
import app.listener.SheetCallback;
import app.resources.ids.Layouts;
import app.resources.ids.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public abstract class BaseListFragment<T> extends ToolbarActivity implements SwipeRefreshLayout.OnRefreshListener, ActionListener2, SheetCallback {
    public AppBarLayout appBarLayout;
    public BaseListAdapter<T> adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;

    /**
     * Starts at 1; nothing in this class reads or changes it.
     */
    public int page = 1;

    private void setupSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(getRefreshColors());
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Needs initRecyclerView to have set a non-null adapter, as do the other item accessors below.
     */
    public void setItems(List<T> items) {
        getAdapter().setItems(items);
    }

    public BaseListAdapter<T> getAdapter() {
        return adapter;
    }

    public int getAppBarLayoutId() {
        return ViewIds.appBarLayout;
    }

    public int getFabId() {
        return ViewIds.fab;
    }

    public T getItem(int position) {
        return getAdapter().getItem(position);
    }

    public int getItemCount() {
        return getAdapter().getItemCount();
    }

    public List<T> getItems() {
        return getAdapter().getItems();
    }

    public int getProgressBarId() {
        return ViewIds.progressBar;
    }

    public int getRecyclerViewId() {
        return ViewIds.recyclerView;
    }

    public int[] getRefreshColors() {
        return new int[]{
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light};
    }

    public int getSwipeRefreshId() {
        return ViewIds.swipeRefreshLayout;
    }

    /**
     * Ends both loading indicators at once: hides the progress bar through the inherited
     * appSession and stops the swipe-refresh spinner.
     */
    public void hideProgress() {
        appSession.hide(progressBar);
        setRefreshing(false);
    }

    /**
     * Unlike setRefreshing, this has no null check, so the layout must contain the swipe-refresh
     * view.
     */
    public void setRefreshEnabled(boolean b) {
        swipeRefreshLayout.setEnabled(b);
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public void initRecyclerView() {
        // createLayoutManager runs twice here, once for the null check and once for the manager
        // actually set; a null keeps whatever manager the RecyclerView already has.
        if (createLayoutManager() != null) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        adapter = createAdapter();
        // A null adapter skips all wiring, but the progress bar is still hidden below.
        if (adapter != null) {
            adapter.bindToRecyclerView(recyclerView);
            // This class implements ActionListener2 and SheetCallback, so it serves as both
            // listener and callback.
            adapter.setListener(this);
            adapter.setCallback(this);
            adapter.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
        hideProgress();
    }

    public void setItem(int position, T item) {
        getAdapter().setItem(position, item);
    }

    public void addItems(List<T> items) {
        getAdapter().addItems(items);
    }

    public abstract BaseListAdapter<T> createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public int getLayoutResId() {
        return Layouts.baseList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBarLayout = findViewById(getAppBarLayoutId());
        recyclerView = findViewById(getRecyclerViewId());
        progressBar = findViewById(getProgressBarId());
        swipeRefreshLayout = findViewById(getSwipeRefreshId());
        fab = findViewById(getFabId());
        // Runs only after the lookups because both steps read those fields; recyclerView is used
        // without a null check.
        setupSwipeRefresh();
        initRecyclerView();
        // The button is optional in the layout.
        if (fab != null) {
            fab.setOnClickListener(this);
        }
    }

    @Override
    public abstract void onClick(View view);
}
