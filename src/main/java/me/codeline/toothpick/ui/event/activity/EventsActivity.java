/*
 * Paged list of events with pull-to-refresh and load-more. The list view model publishes each
 * fetched page; the first page replaces the list and later pages are appended, while short or
 * empty pages switch off paging and hide the load-more footer. A separate result stream controls
 * the progress bar and refresh indicator and reports errors. Tapping an event logs an analytics
 * event and opens its detail screen.
 */
package me.codeline.toothpick.ui.event.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListToolbarBinding;
import decoration.DividerDecoration;
import eventadapter.EventsAdapter;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.api.payload.ViewModelModule;
import app.adapter.BaseListAdapter;
import app.list.BaseListFragment;
import app.util.StatusBarHelper;
import app.viewmodel3.EventListViewModel;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.event.Event;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class EventsActivity extends BaseListFragment<Event> {
    private EventListViewModel viewModel;
    private ListToolbarBinding binding;

    private void observeState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                // The progress bar shows only while loading into an empty list; in every other
                // case it is hidden and the refresh spinner stopped, including loads that run
                // while items are already shown.
                if (resultState.isLoading() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(EventsActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observeEvents() {
        viewModel.getEventListData().observe(this, new Observer<ArrayList<Event>>() {
            @Override
            public void onChanged(ArrayList<Event> events) {
                // a page with fewer than 10 events is the last one
                if (events != null && events.size() < 10) {
                    viewModel.setHasMore(false);
                    adapter.hideLoadMore();
                }
                // Page 1 is a fresh load or refresh, so it replaces the items and replays the
                // layout animation; any later page is appended. For example, page 1 with 7 events
                // shows those 7 and ends paging, while page 2 with 10 events is added after the
                // first page's items and leaves paging on.
                if (viewModel.getPage() == 1) {
                    if (events.size() == 0) {
                        viewModel.setEmpty(true);
                    } else {
                        viewModel.setEmpty(false);
                    }
                    binding.recyclerView.scheduleLayoutAnimation();
                    setItems(events);
                } else {
                    addItems(events);
                }
                // An empty page stops paging; the list is marked empty only when nothing is shown.
                if (events.size() == 0) {
                    viewModel.setEmpty(getItemCount() == 0);
                    viewModel.setHasMore(false);
                    // Hiding the footer is posted 100 ms later on the list's message queue, so it
                    // runs after the current update has finished.
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.hideLoadMore();
                        }
                    }, 100);
                }
            }
        });
    }

    private void setupRecyclerView() {
        binding.recyclerView.addItemDecoration(new DividerDecoration(getResources()));
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom);
        binding.recyclerView.setLayoutAnimation(animation);
    }

    @Override
    public BaseListAdapter<Event> createAdapter() {
        // Starts empty; items arrive only through the event list observer.
        return new EventsAdapter(new ArrayList<Event>());
    }

    @Override
    public void onRefresh() {
        // The reload goes through the view model, and its result comes back through the observers,
        // which stop the refresh indicator.
        viewModel.refreshEvents();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_events;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_EVENT, null);
        startActivity(EventActivity.createIntent(activity, getItem(position).getId()));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadMore() {
        // The observer clears hasMore after a short or empty page, so from then on this only hides
        // the footer instead of requesting pages.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            getAdapter().hideLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_EVENTS, null);
        setBackArrowDark(true);
        StatusBarHelper.setLightStatusBar(this);
        // Binding and view model are set up before the observers that use both, and the view model
        // is bound so the layout can show its state, such as the empty flag.
        binding = (ListToolbarBinding) getBinding();
        viewModel = ViewModelModule.provideEventListViewModel(this);
        binding.setViewModel(viewModel);
        observeEvents();
        observeState();
        setupRecyclerView();
    }
}
