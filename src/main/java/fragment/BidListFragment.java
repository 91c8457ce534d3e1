/*
 * Reads its tab type from the arguments, gets a view model for current or archived bids, and feeds
 * each page the view model emits into the base list. Page 1 replaces the rows and later pages
 * append. Pull to refresh reloads through the view model, reaching the end asks for the next page
 * until a short page marks the end, and errors stop refreshing and show a dialog. The binding set
 * in bindViews is used again in onViewCreated.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bid.Bid;
import me.codeline.toothpick.data.viewmodel.bids.BidListViewModel;
import me.codeline.toothpick.ui.bid.activity.BidActivity;

import app.adapter.BaseListAdapter;
import app.api.payload.ViewModelModule;
import app.bid.BidListAdapter;
import app.binding.BidsListBinding;
import app.network2.ErrorDialogs;
import listfragment.BaseRecyclerFragment;

/**
 * One tab of the bids screen: the user's current bids (type 204) or the archived ones (type 205),
 * a page at a time. Tapping a bid opens it.
 */
public class BidListFragment extends BaseRecyclerFragment<Bid> {

    private BidsListBinding binding;
    private BidListViewModel viewModel;
    /**
     * Holds 204 or 205, and anything other than 205 loads current bids.
     */
    private int type;

    public static BidListFragment newInstance(int type) {
        BidListFragment fragment = new BidListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments so the type survives the fragment being recreated.
        args.putInt("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key default to 204, the current bids.
        type = getArguments() != null ? getArguments().getInt("extra_type", 204) : 204;
        // The flag is true only for type 205.
        viewModel = ViewModelModule.provideBidListViewModel(this, type == 205);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bids;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * The layout has no view ids, so the list and the swipe layout come from the binding.
     */
    @Override
    public void bindViews(View view) {
        binding = getBinding();
        // These fields of the base fragment are assigned before setupRecyclerView, which works on
        // them.
        recyclerView = binding.recyclerView;
        swipeRefreshLayout = binding.swipeRefresh;
        swipeRefreshLayout.setOnRefreshListener(this);
        setupRecyclerView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setViewModel(viewModel);
        binding.setClickListener(this);
        observeBids();
    }

    private void observeBids() {
        viewModel.getBidsData().observe(getViewLifecycleOwner(), bids -> {
            // Any emission ends the refresh spinner.
            setRefreshing(false);
            // Each emission is one page; the first page replaces the rows.
            if (viewModel.getPage() == 1) {
                setItems(bids);
            } else {
                addItems(bids);
            }
            // A page shorter than DEFAULT_PAGE_SIZE, an empty one included, marks the end, so the
            // next onLoadMore only ends loading.
            if (bids.size() < BaseListAdapter.DEFAULT_PAGE_SIZE) {
                viewModel.setHasMore(false);
            }
        });
        viewModel.getResult().observe(getViewLifecycleOwner(), result -> {
            // Only results that carry an exception matter here, since bids arrive through
            // getBidsData.
            if (result.getException() != null) {
                setRefreshing(false);
                ErrorDialogs.handleError(getActivity(), result.getException());
            }
        });
    }

    @Override
    public void onRefresh() {
        // The view model can still be null if a refresh arrives before onCreate.
        if (viewModel != null) {
            viewModel.reload();
        }
    }

    @Override
    public void onLoadMore() {
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            // With no more pages, the adapter's load-more state is ended instead of a page being
            // requested.
            getAdapter().finishLoadMore();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Bid bid = getItem(position);
        // A null item opens nothing; only the bid's id goes to BidActivity.
        if (bid != null) {
            startActivity(BidActivity.createIntent(requireContext(), bid.getId()));
        }
    }

    @Override
    public BaseListAdapter<Bid> createAdapter() {
        BidListAdapter bidAdapter = new BidListAdapter(new ArrayList<>());
        // Turns on the load-more callbacks that onLoadMore answers.
        bidAdapter.enableLoadMore();
        return bidAdapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Clicks that reach this listener through the binding do nothing here.
     */
    @Override
    public void onClick(View view) {
    }
}
