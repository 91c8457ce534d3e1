/*
 * Lists the user's past inquiries page by page from InquiryViewModel. One observer fills or
 * extends the list from the inquiries LiveData, and a second drives the progress bar, the refresh
 * spinner and error dialogs from the result state. Tapping a row opens InquiryDetailActivity for
 * that inquiry.
 */
package me.codeline.toothpick.ui.product.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.detail.InquiryViewModel;
import app.product.adapter.InquiryAdapter;
import app.util.StatusBarHelper;
import app.list.BaseListFragment;
import app.binding.ToolbarListBinding2;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.api.payload.ViewModelModule;

import decoration.DividerDecoration;

import app.adapter.BaseListAdapter;

import java.util.ArrayList;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * Contains list of past inquiries.
 */
public class MyInquiriesActivity extends BaseListFragment<Inquiry> {

    private InquiryViewModel viewModel;
    private ToolbarListBinding2 binding;

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_inquiry;
    }

    @Override
    public BaseListAdapter<Inquiry> createAdapter() {
        return new InquiryAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_MY_INQUIRIES, null);
        setNavigationIconColor(R.color.darkGreen);
        setToolbarTitle(getString(R.string.my_inquiries));
        StatusBarHelper.setLightStatusBar(this);

        binding = (ToolbarListBinding2) getBinding();

        viewModel = ViewModelModule.provideInquiryViewModel(this);
        binding.setViewModel(viewModel);

        // LiveData delivers only once the activity is started, so the layout animation set here is
        // in place before the first page arrives.
        observeInquiries();
        observeState();
        setupAnimation();
    }

    @Override
    public void onRefresh() {
        viewModel.refresh();
    }

    /**
     * When the view model reports no more pages, the footer is hidden instead of asking for
     * another page.
     */
    @Override
    public void onLoadMore() {
        if (viewModel.hasMore())
            viewModel.nextPage();
        else
            getAdapter().hideLoadingFooter();
    }

    /**
     * No plain view clicks are handled here; row taps come through onItemClick.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(View view, int position) {
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_MY_INQUIRY, null);

        // The position maps to the item in the adapter, and that inquiry is sent to the detail
        // screen.
        Inquiry inquiry = getItem(position);
        startActivity(InquiryDetailActivity.createIntent(activity, inquiry));
    }

    private void observeState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState state) {
                // A success while the list is still empty keeps the progress bar showing. Any
                // other state hides it and stops the refresh spinner, and an exception also opens
                // an error dialog.
                if (state.isSuccess() && getItemCount() == 0)
                    appSession.show(progressBar);
                else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }

                if (state.getException() != null)
                    ErrorDialogs.handleError(MyInquiriesActivity.this, state.getException());
            }
        });
    }

    private void observeInquiries() {
        viewModel.getInquiries().observe(this, new Observer<ArrayList<Inquiry>>() {
            @Override
            public void onChanged(ArrayList<Inquiry> inquiries) {
                // Page 1 replaces the list with an entry animation, while later pages are appended
                // through addItems.
                if (viewModel.getPage() == 1) {
                    // An empty first page marks the list as having no more pages and hides the
                    // footer; setItems still runs, so the list shows empty.
                    if (inquiries != null && inquiries.size() == 0) {
                        viewModel.setLoading(true);
                        viewModel.setHasMore(false);
                        adapter.hideLoadingFooter();
                    }

                    // Scheduled before the items are set, so the new rows play the bottom-up
                    // animation.
                    binding.recyclerView.scheduleLayoutAnimation();
                    setItems(inquiries);

                } else {
                    // A later page with fewer than 20 items is the last one; for example, 13 items
                    // sets hasMore false, so the next onLoadMore just hides the footer, while
                    // exactly 20 keeps paging.
                    if (inquiries != null && inquiries.size() < 20) {
                        viewModel.setHasMore(false);
                        adapter.hideLoadingFooter();
                    }

                    addItems(inquiries);
                }
            }
        });
    }

    /**
     * Adds row dividers and loads the bottom-up layout animation that page 1 triggers.
     */
    private void setupAnimation() {
        binding.recyclerView.addItemDecoration(new DividerDecoration(getResources()));
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_bottom);
        binding.recyclerView.setLayoutAnimation(layoutAnimationController);
    }
}
