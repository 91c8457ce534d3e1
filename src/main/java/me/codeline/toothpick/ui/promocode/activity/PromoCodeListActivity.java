/*
 * Shows promo codes as a paged list filtered by a status chosen from a horizontal row of options,
 * and copies a tapped code's name to the clipboard. onCreate picks the starting status (from the
 * intent when one is given), then wires the list and state observers. Each delivered page either
 * replaces or extends the list depending on the page number, and a short page ends paging. Picking
 * another status resets paging and fetches again; reaching the end of the list asks for the next
 * page while more remain.
 */
package me.codeline.toothpick.ui.promocode.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import promo.PromoCodeAdapter;
import app.adapter.BaseListAdapter;
import ticketadapter.TicketStatusAdapter;
import me.codeline.toothpick.R;
import app.api.payload.ViewModelModule;
import app.binding.ListToolbarBinding2;
import app.list.BaseListFragment;
import app.network2.AlertHelper;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import me.codeline.toothpick.data.model.promocode.PromoCode;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import promocode.viewmodel.PromoCodeViewModel;

public class PromoCodeListActivity extends BaseListFragment<PromoCode> {

    private ListToolbarBinding2 binding;
    private PromoCodeViewModel viewModel;
    private SessionViewModel sessionManager;
    private TicketStatusAdapter statusAdapter;

    /**
     * Pages count from 1: page 1 replaces the list with a layout animation, and later pages
     * append. For example, page 2 with 7 items appends them, turns off hasMore and ends the
     * adapter's loading state. An empty first page marks the screen empty and calls finishLoading
     * again after 100 ms through DelayedReloadTask.
     */
    private void onPromoCodesLoaded(ArrayList<PromoCode> promoCodes) {
        // A page shorter than 20 items is the last one
        if (promoCodes != null && promoCodes.size() < 20) {
            viewModel.setHasMore(false);
            adapter.finishLoading();
        }
        if (viewModel.getPage() == 1) {
            binding.recyclerView.scheduleLayoutAnimation();
            setItems(promoCodes);
        } else {
            addItems(promoCodes);
        }
        if (promoCodes.size() == 0 && viewModel.getPage() == 1) {
            viewModel.setEmpty(true);
            viewModel.setHasMore(false);
            binding.recyclerView.postDelayed(new DelayedReloadTask(this), 100L);
        } else {
            viewModel.setEmpty(false);
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, PromoCodeListActivity.class);
    }

    /**
     * A success while the list is still empty keeps the view model's refreshing flag on. Any other
     * state turns off both that flag and the list's own refresh indicator. A state carrying an
     * exception also shows an error dialog.
     */
    private void observeState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resultState) {
                if (resultState.isSuccess() && adapter.getItemCount() == 0) {
                    viewModel.setRefreshing(true);
                } else {
                    viewModel.setRefreshing(false);
                    setRefreshing(false);
                }
                if (resultState.getException() != null) {
                    ErrorDialogs.handleError(PromoCodeListActivity.this, resultState.getException());
                }
            }
        });
    }

    private void observePromoCodes() {
        viewModel.getPromoCodesLiveData().observe(this, res -> onPromoCodesLoaded(res));
    }

    /**
     * Binds the layout to the promo code view model; onCreate calls this after choosing the
     * status.
     */
    private void initViewModel() {
        viewModel = ViewModelModule.providePromoCodeViewModel(this);
        binding = (ListToolbarBinding2) getBinding();
        binding.setViewModel(viewModel);
    }

    /**
     * Shows the status options in the horizontal secondary list and routes their taps to
     * onItemClick.
     */
    private void setupRecycler() {
        statusAdapter = new TicketStatusAdapter<>(viewModel.getStatusOptions());
        statusAdapter.setItemActionListener(this);
        binding.secondaryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.secondaryRecycler.setAdapter(statusAdapter);
    }

    @Override
    public BaseListAdapter<PromoCode> createAdapter() {
        // Starts empty; onPromoCodesLoaded fills it.
        return new PromoCodeAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getApplication());
    }

    @Override
    public void onRefresh() {
        // viewModel is null until onCreate assigns it, so a refresh before then is ignored.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_promo_code;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Handles taps from both lists: a status tag changes the filter, and a tap on a code's
     * payment_method_container copies that code.
     */
    @Override
    public void onItemClick(View view, int position) {
        Object tag = view.getTag();

        if (tag instanceof PromoCode.Status) {
            PromoCode.Status status = (PromoCode.Status) tag;
            // Tapping the status already selected does nothing. Selecting another status resets
            // paging and fetches again with that status value.
            if (!status.getLoading().get()) {
                viewModel.selectStatus(status);
                viewModel.reset();
                viewModel.fetchPromoCodes(viewModel.getSelectedStatus().isValue());
            }
        }

        if (view.getId() == R.id.payment_method_container) {
            PromoCode promoCode = getItem(position);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the code's name as plain text, then confirms with a dismissable alert.
            ClipData clip = ClipData.newPlainText("label", promoCode.getName());
            clipboard.setPrimaryClip(clip);
            AlertHelper.showDismissableAlert(PromoCodeListActivity.this,
                    getString(R.string.message_copy_clipboard));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = ViewModelModule.provideSessionViewModel(getApplication());
        viewModel = ViewModelModule.providePromoCodeViewModel(this);
        // AVAILABLE is the default filter, replaced by the extra_status value when the caller
        // supplies one.
        viewModel.selectStatus(PromoCode.Status.AVAILABLE);
        PromoCode.Status status =
                (PromoCode.Status) getIntent().getSerializableExtra("extra_status");
        if (status != null) {
            viewModel.selectStatus(status);
        }
        initViewModel();
        observePromoCodes();
        observeState();
        setBackArrowDark(true);
        setupRecycler();
    }

    @Override
    public void onLoadMore() {
        // When no pages remain, ends the adapter's loading state instead of requesting another
        // page.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            getAdapter().finishLoading();
        }
    }
}
