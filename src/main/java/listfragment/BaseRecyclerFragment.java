/*
 * A base fragment for screens that show one RecyclerView, with an optional swipe-to-refresh,
 * progress bar and floating action button. onCreate asks the subclass for its adapter, and
 * onViewCreated later calls bindViews, which finds each view by an overridable id. bindViews then
 * wires the refresh listener, layout manager, adapter and FAB click. The adapter must therefore
 * exist before the view is bound, which the fragment lifecycle ensures because onCreate runs
 * before onViewCreated. Subclasses supply the adapter, the layout manager and the click handling.
 */
package listfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ids.FragmentConstants;
import app.resources.ids.ViewIds;

import base.BaseFragment2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.listener.ActionListener2;
import app.listener.SheetCallback;

import java.util.List;

import app.adapter.BaseListAdapter;

public abstract class BaseRecyclerFragment<T> extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener, ActionListener2, SheetCallback {

    public AppBarLayout appBarLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fabButton;

    public BaseListAdapter<T> adapter;
    public int currentPage = 1;

    /**
     * Skipped when the layout has no view with the swipe id, so layouts without pull-to-refresh
     * still work.
     */
    private void setupSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(getSwipeColors());
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    public int getAppBarLayoutId() {
        return ViewIds.app_bar_layout;
    }

    public int getFabButtonId() {
        return ViewIds.fab;
    }

    /**
     * Delegates to the adapter, so it requires onCreate to have produced a non-null adapter; the
     * same holds for setItems and addItems.
     */
    public T getItem(int position) {
        return getAdapter().getItem(position);
    }

    public int getProgressBarId() {
        return ViewIds.progress_bar;
    }

    public int getRecyclerViewId() {
        return ViewIds.recycler_view;
    }

    /**
     * Four framework color resources that the refresh spinner cycles through; subclasses can
     * override to change them.
     */
    public int[] getSwipeColors() {
        return new int[]{
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light};
    }

    public int getSwipeRefreshLayoutId() {
        return ViewIds.swipe_refresh_layout;
    }

    /**
     * tracker comes from the superclass. This also stops the swipe spinner, so a single call
     * clears both loading indicators.
     */
    public void hideProgress() {
        tracker.hide(progressBar);
        setRefreshing(false);
    }

    /**
     * findViewById returns null for ids missing from the layout. The swipe layout and FAB are
     * null-checked, but setupRecyclerView uses recyclerView directly, so the layout must contain
     * it.
     */
    public void bindViews(View view) {
        appBarLayout = view.findViewById(getAppBarLayoutId());
        recyclerView = view.findViewById(getRecyclerViewId());
        progressBar = view.findViewById(getProgressBarId());
        swipeRefreshLayout = view.findViewById(getSwipeRefreshLayoutId());
        fabButton = view.findViewById(getFabButtonId());
        setupSwipeRefresh();
        setupRecyclerView();

        if (fabButton != null) {
            fabButton.setOnClickListener(this);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * A null layout manager leaves whatever manager the RecyclerView already has. The adapter gets
     * this fragment as both action listener and sheet callback before it is attached, and the
     * indicators are hidden at the end.
     */
    public void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }
        if (adapter != null) {
            adapter.setRecyclerView(recyclerView);
            adapter.setActionListener(this);
            adapter.setSheetCallback(this);
            recyclerView.setAdapter(adapter);
        }
        hideProgress();
    }

    public void setItems(List<T> data) {
        getAdapter().setItems(data);
    }

    @Override
    public int getLayoutId() {
        return FragmentConstants.fragment_recycler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = createAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
    }

    public void addItems(List<T> data) {
        getAdapter().addItems(data);
    }

    public BaseListAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Called once from onCreate. Returning null makes setupRecyclerView skip attaching an adapter,
     * and getItem, setItems and addItems then cannot be used.
     */
    public abstract BaseListAdapter<T> createAdapter();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Receives the FAB's clicks, because bindViews registers this fragment as its click listener.
     */
    @Override
    public abstract void onClick(View view);
}
