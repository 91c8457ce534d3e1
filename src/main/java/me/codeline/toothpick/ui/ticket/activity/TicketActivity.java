/*
 * Lists tickets page by page, with a horizontal strip of status filters above the list. onCreate
 * picks the status, which is AVAILABLE unless the intent carries "extra_status". It then registers
 * observers on the view model's result state and ticket list and requests the first fetch. Page 1
 * replaces the rows and later pages are appended; a page with fewer than 10 tickets or no tickets
 * ends paging. Tapping a status chip selects it, resets and refetches, while tapping a ticket
 * opens its web page in BrowserActivity.
 */
package me.codeline.toothpick.ui.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiEndpoints;
import app.api.payload.ViewModelModule;
import app.binding.ActivityTicketBinding;
import app.list.BaseListFragment;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.ticket.viewmodel.TicketViewModel;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.base.BrowserActivity;

import ticketadapter.TicketListAdapter;
import ticketadapter.TicketStatusAdapter;

public class TicketActivity extends BaseListFragment<Ticket> {


    private SessionViewModel userViewModel;
    private TicketViewModel ticketViewModel;
    private TicketStatusAdapter<Ticket.Status> statusAdapter;
    private ActivityTicketBinding binding;

    private void refreshTickets() {
        ticketViewModel.fetchTickets();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, TicketActivity.class);
    }

    public static Intent createIntentWithStatus(Context context, Ticket.Status status) {
        // The status travels as a Serializable extra and is read back in onCreate.
        return new Intent(context, TicketActivity.class).putExtra("extra_status", status);
    }

    private void observeState() {
        ticketViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState response) {
                // The full progress bar appears only while loading into an empty list, so a
                // refresh or load-more over existing rows shows none. Any non-loading state hides
                // it and also stops the pull-to-refresh indicator.
                if (response.isLoading() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }

                // Errors are shown whatever the loading flag is.
                if (response.getException() != null) {
                    ErrorDialogs.handleError(TicketActivity.this, response.getException());
                }
            }
        });
    }


    private void observeTickets() {
        ticketViewModel.getTickets().observe(this, new Observer<List<Ticket>>() {
            @Override
            public void onChanged(List<Ticket> tickets) {
                if (tickets != null) {
                    // A short page counts as the last one. For example, a page of 7 tickets sets
                    // hasMore to false and ends load-more at once.
                    if (tickets.size() < 10) {
                        ticketViewModel.setHasMore(false);
                        adapter.loadMoreEnd();
                    }
                }

                // On page 1 the empty flag and layout animation are set before the rows are
                // replaced. Other pages are appended without animation.
                if (ticketViewModel.getPage() == 1) {

                    if (tickets.size() == 0) {
                        binding.setEmpty(true);
                    } else {
                        binding.setEmpty(false);
                    }
                    binding.listView.scheduleLayoutAnimation();
                    setItems(tickets);


                } else {
                    addItems(tickets);
                }

                // An empty page marks the screen empty only on page 1, so an empty later page
                // keeps the rows already shown. It also stops paging, and loadMoreEnd is posted
                // through the list view 100 ms later instead of being called directly.
                if (tickets.size() == 0) {
                    binding.setEmpty(ticketViewModel.getPage() == 1);
                    ticketViewModel.setHasMore(false);


                    binding.listView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.loadMoreEnd();
                        }
                    }, 100);

                }
            }
        });
    }


    private void bindBinding() {
        // Must run before bindEvents and setupRecycler, which both use this binding.
        binding = (ActivityTicketBinding) getBinding();
        binding.setFilter(ticketViewModel);

    }

    private void bindEvents() {
        binding.setClickListener(this);
    }


    private void setupRecycler() {
        // The status chips come from the view model, and this screen handles their clicks through
        // onItemClick.
        statusAdapter = new TicketStatusAdapter<>(ticketViewModel.getStatuses());
        statusAdapter.setOnItemClickListener(this);

        binding.filterList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.filterList.setAdapter(statusAdapter);
    }


    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public BaseListAdapter<Ticket> createAdapter() {
        return new TicketListAdapter(new ArrayList<Ticket>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }


    @Override
    public void onRefresh() {
        ticketViewModel.refresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ticket;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void loadMore() {
        // When hasMore has been cleared, the adapter is told to end load-more instead of fetching.
        if (ticketViewModel.hasMore()) {
            ticketViewModel.nextPage();
            refreshTickets();
        } else {
            getAdapter().loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Status chips and ticket rows share this listener and are told apart by a Ticket.Status
        // tag on the clicked view. A chip whose loading flag is set is ignored, so it cannot start
        // a second fetch while one is running.
        Object object = view.getTag();
        if (object instanceof Ticket.Status) {
            Ticket.Status status = (Ticket.Status) object;
            if (!status.getLoading().get()) {
                ticketViewModel.setSelectedStatus(status);
                // The selection is set before reset and the fetch, so the new fetch uses the
                // chosen status.
                ticketViewModel.reset();
                refreshTickets();
            }
        } else {

            Ticket ticket = getItem(position);
            // Every "%b" in the template is replaced with the API base URL. String.format then
            // fills the remaining specifiers, the ticket id first and then the user id.
            String url = ApiEndpoints.ticketUrl.replaceAll("%b", ApiEndpoints.apiBaseUrl());
            // Requires the session user LiveData to already hold a user.
            String newUrl = String.format(url, ticket.getId(), userViewModel.getUser().getValue().getId());
            Intent intent = BrowserActivity.createIntent(this, ticket.getTitle(), newUrl, false);
            startActivity(intent);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        ticketViewModel = ViewModelModule.provideTicketViewModel(this);
        // Set as the default first, then overridden when the intent carries a status.
        ticketViewModel.setSelectedStatus(Ticket.Status.AVAILABLE);
        ((TicketListAdapter) adapter).setCurrency(userViewModel.getCurrency());

        Ticket.Status status = (Ticket.Status) getIntent().getSerializableExtra("extra_status");
        if (status != null) {
            ticketViewModel.setSelectedStatus(status);
        }

        // The observers are registered before the first fetch. LiveData delivers to them only once
        // the screen is started, after bindBinding has set binding.
        observeState();
        observeTickets();
        refreshTickets();
        bindBinding();
        bindEvents();
        setBackArrowDark(true);
        setupRecycler();
    }
}
