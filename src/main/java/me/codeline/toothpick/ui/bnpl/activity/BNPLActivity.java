/*
 * Shows a paged list of payments for a provider id taken from the launching intent. The list can
 * be narrowed by a date filter, a keyword search and a row of status filters, and the current
 * selection can be exported as a spreadsheet. The view model holds all filter state, the page
 * number and a loading flag, and observers on its live data drive the screen: payment pages go to
 * showPayments, date-filter changes start a load, and exported bytes are saved and shared.
 * Creating a payment opens CreatePaymentActivity for a result, and a successful result resets
 * every filter and reloads the list.
 */
package me.codeline.toothpick.ui.bnpl.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.obteto.amcalendar.prepared.TodayRangeShortcut;
import at.obteto.amcalendar.prepared.YesterdayShortcut;

import app.list.BaseListFragment;
import app.util5.CrashReporter;
import datepicker.DateRangeCalendarView;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.adapter.BaseListAdapter;
import app.listener.ActionListener;
import app.api.payload.FileDownloadHelper;
import app.api.payload.ViewModelModule;
import payment.PaymentAdapter;
import app.result.Resource;
import app.session.SessionViewModel;
import ticketadapter.TicketStatusAdapter;
import app.util.ActivityUtils;
import app.util.ShareHelper;
import app.util.StatusBarHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.bnpl.Payment;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.bnpl.BNPLActivityViewModel;
import me.codeline.toothpick.data.viewmodel.login.LoginViewModel;

import app.binding.BnplActivityBinding;

public class BNPLActivity extends BaseListFragment<Payment> implements ActionListener {

    /**
     * The session-wide view model. It supplies the signed-in user and the currency used by the
     * payment adapter.
     */
    private SessionViewModel userViewModel;
    private BNPLActivityViewModel viewModel;
    private LoginViewModel loginViewModel;
    private BnplActivityBinding binding71;

    /**
     * Adapter for the horizontal row of status filters. Its item clicks come back to onItemClick.
     */
    private TicketStatusAdapter<BNPLActivityViewModel.FilterStatus> filterAdapter;

    /**
     * If a load is already running, a one-shot observer waits for the loading state to turn false.
     * It then refreshes and removes itself, so it fires only once.
     */
    private void refreshWhenReady() {
        if (!viewModel.isLoading()) {
            refreshList();
        } else {
            viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isLoading) {
                    if (!isLoading) {
                        refreshList();
                        viewModel.getLoadingState().removeObserver(this);
                    }
                }
            });
        }

    }

    /**
     * The flag is set before the post so that other load paths checking isLoading skip while the
     * refresh waits its turn on the view's message queue.
     */
    private void refreshList() {
        if (!viewModel.isLoading()) {
            viewModel.setLoading(true);
            binding71.getRoot().post(() -> applyCurrentFilters());
        }

    }

    private void clearSearch() {
        if (!TextUtils.isEmpty(binding71.searchView.getQuery())) {
            binding71.searchView.setQuery("", false);
            viewModel.getKeywordData().setValue("");
        }
        ActivityUtils.hideKeyboard(this);
    }

    /**
     * A stored start and end date are sent only for DATE_RANGE. The flag is cleared as soon as
     * loadPayments returns, so it guards only the start of a request, not its completion.
     */
    private void applyCurrentFilters() {
        if (viewModel.getDateFilter().getValue() == BNPLActivityViewModel.Date.DATE_RANGE) {
            viewModel.loadPayments(viewModel.getDateFilter().getValue(),
                    viewModel.getStartDate(),
                    viewModel.getEndDate(), viewModel.getKeywordData().getValue());
        } else {
            viewModel.loadPayments(viewModel.getDateFilter().getValue(), null, null, viewModel.getKeywordData().getValue());
        }
        viewModel.setLoading(false);

    }

    /**
     * Used after resetFilters. The dates are always null here because the filter has just been set
     * to ALL.
     */
    private void applyFiltersAfterReset() {
        viewModel.loadPayments(viewModel.getDateFilter().getValue(), null, null, viewModel.getKeywordData().getValue());
        viewModel.setLoading(false);
    }

    /**
     * The picker calls this with a range or with nulls. Two null-free calendars become stored date
     * strings under DATE_RANGE; otherwise the dates are cleared and the filter goes back to ALL.
     * Setting the filter value notifies onDateFilterChanged, which starts the load.
     */
    private void applyDateRange(Calendar dateFrom, Calendar dateTo) {
        if (dateFrom != null && dateTo != null) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            String startDate = dateFormat.format(dateFrom.getTime());
            // A single-day pick gives two equal instants. For example, two midnights of the same
            // day become midnight to 23:59:59 of that day, so the whole day is covered.
            if (dateFrom.getTime().getTime() == dateTo.getTime().getTime()) {
                dateTo.set(Calendar.HOUR_OF_DAY, 23);
                dateTo.set(Calendar.MINUTE, 59);
                dateTo.set(Calendar.SECOND, 59);
            }
            String endDate = dateFormat.format(dateTo.getTime());
            // The pattern has no zone letter, so a trailing Z is always appended. parseDate strips
            // that Z again.
            viewModel.setStartDate(startDate + (startDate.endsWith("Z") ? "" : "Z"));
            viewModel.setEndDate(endDate + (endDate.endsWith("Z") ? "" : "Z"));
            viewModel.getDateFilter().setValue(BNPLActivityViewModel.Date.DATE_RANGE);
        } else {
            viewModel.setStartDate(null);
            viewModel.setEndDate(null);
            viewModel.getDateFilter().setValue(BNPLActivityViewModel.Date.ALL);
        }
    }

    /**
     * On success only the view model's refreshing flag is raised. On failure both the view model
     * and the list's own refresh indicator are cleared. Any exception is shown, whatever the
     * success value.
     */
    private void handlePaymentAction(BaseResultViewModel.ResultState result) {
        if (result.isSuccess()) {
            viewModel.setRefreshing(true);
        } else {
            viewModel.setRefreshing(false);
            setRefreshing(false);
        }
        if (result.getException() != null) {
            ErrorDialogs.handleError(this, result.getException());
        }
    }

    private void showPayments(ArrayList<Payment> payments) {
        if (payments != null) {
            // A page of fewer than 20 items ends paging. For example, 20 items on page 1 and 7 on
            // page 2 stop further calls to nextPage.
            if (payments.size() < 20) {
                viewModel.setHasMore(false);
                adapter.refresh();
            }
        }
        ((PaymentAdapter) adapter).setCurrency(userViewModel.getCurrency());
        // Page 1 replaces the items with an animation while later pages are appended.
        if (viewModel.getPage() == 1) {
            binding71.recyclerView.scheduleLayoutAnimation();
            setItems(payments);

        } else {
            addItems(payments);
        }
        // An empty page also ends paging, and the adapter is refreshed 100 ms later through
        // ReloadRunnable.
        if (payments.size() == 0) {
            viewModel.setHasMore(false);
            binding71.recyclerView.postDelayed(new ReloadRunnable(this), 100);
        }
    }

    /**
     * While the loading flag is set, nothing is loaded here. This lets resetFilters change the
     * filter without starting a second request. For DATE_RANGE the stored dates are used;
     * otherwise the emitted filter is used without dates.
     */
    private void onDateFilterChanged(BNPLActivityViewModel.Date dateFilter) {

        if (!viewModel.isLoading()) {
            if (viewModel.getDateFilter().getValue() == BNPLActivityViewModel.Date.DATE_RANGE) {
                viewModel.loadPayments(viewModel.getDateFilter().getValue(), viewModel.getStartDate(), viewModel.getEndDate(), viewModel.getKeywordData().getValue());
            } else {
                viewModel.loadPayments(dateFilter, null, null, viewModel.getKeywordData().getValue());
            }
        }
    }

    /**
     * An empty byte array is ignored. Otherwise the bytes are saved to Downloads as an xlsx file,
     * and the saved file is handed to the share helper.
     */
    private void exportFile(byte[] bytes) {
        if (bytes.length > 0) {
            ShareHelper.shareFile(this, FileDownloadHelper.saveToDownloads(this, bytes, "export_toothpay.xlsx"));
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, BNPLActivity.class);
    }


    /**
     * The provider id is read in onCreate and becomes the view model's user id and page size. The
     * title becomes both the toolbar title and the search keyword.
     */
    public static Intent createIntent(Context context, int paymentProviderId, String title) {
        return new Intent(context, BNPLActivity.class)
                .putExtra("extra_payment_provider_id", paymentProviderId)
                .putExtra("extra_title", title);
    }

    private void observePaymentActions() {
        viewModel.getResult().observe(this, result -> handlePaymentAction(result));
    }


    private void observePayments() {
        viewModel.getPaymentsData().observe(this, payments -> showPayments(payments));
    }

    /**
     * The document live data is filled by loadDocument, which the export button triggers.
     */
    private void observeFilters() {
        viewModel.getDateFilter().observe(this, dateFilter -> onDateFilterChanged(dateFilter));
        viewModel.getDocumentData().observe(this, file -> exportFile(file));
    }

    private void setupSearch() {

        binding71.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                viewModel.getKeywordData().setValue(query);
                if (!viewModel.isLoading()) {
                    if (viewModel.getDateFilter().getValue() == BNPLActivityViewModel.Date.DATE_RANGE) {

                        viewModel.loadPayments(
                                viewModel.getDateFilter().getValue(),
                                viewModel.getStartDate(),
                                viewModel.getEndDate(),
                                viewModel.getKeywordData().getValue());

                    } else {
                        viewModel.loadPayments(viewModel.getDateFilter().getValue(),
                                null, null, viewModel.getKeywordData().getValue());
                    }

                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String keyword) {
                // Typing is ignored; the list only reloads once the query is cleared
                if (keyword == null || keyword.isEmpty()) {
                    viewModel.getKeywordData().setValue(keyword);
                    if (!viewModel.isLoading()) {
                        if (viewModel.getDateFilter().getValue() == BNPLActivityViewModel.Date.DATE_RANGE) {
                            viewModel.loadPayments(
                                    viewModel.getDateFilter().getValue(),
                                    viewModel.getStartDate(),
                                    viewModel.getEndDate(),
                                    viewModel.getKeywordData().getValue());

                        } else {
                            viewModel.loadPayments(viewModel.getDateFilter().getValue(),
                                    null, null, viewModel.getKeywordData().getValue());
                        }

                    }
                    return true;
                }
                return false;
            }
        });

    }


    private void setupFilterList() {
        // Items carry a FilterStatus tag, which onItemClick uses to tell a filter tap from a
        // payment tap.
        filterAdapter = new TicketStatusAdapter<>(viewModel.getFilterStatuses());
        filterAdapter.setItemClickListener(this);
        binding71.bannerList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding71.bannerList.setAdapter(filterAdapter);
    }


    //--------------------------------------------------------
    // Abstract Methods

    @Override
    public BaseListAdapter<Payment> createAdapter() {
        return new PaymentAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }


    @Override
    public void onRefresh() {
        if (viewModel != null) {
            viewModel.reload();
        }
    }

    @Override
    public void onAction(int actionId, Object action) {
        switch (actionId) {
            // Opens an existing payment for editing. Request code 67 makes onActivityResult reset
            // the filters when the result is OK.
            case 56:
                startActivityForResult(CreatePaymentActivity
                        .newIntent(this, (Payment) action, viewModel.getUserId(), viewModel.getKeyword()), 67);
                break;

            case 58:
                // Setting the filter value is enough, because the observer from observeFilters
                // starts the load.
                BNPLActivityViewModel.Date dateFilter = (BNPLActivityViewModel.Date) action;
                viewModel.getDateFilter().setValue(dateFilter);
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bnpl;
    }


    @Override
    public void onItemClick(View view, int position) {

        // A filter whose own loading flag is set ignores taps. Any view without a FilterStatus tag
        // is treated as a payment row and sent to onAction with code 56.
        if (view.getTag() instanceof BNPLActivityViewModel.FilterStatus) {
            BNPLActivityViewModel.FilterStatus status = (BNPLActivityViewModel.FilterStatus) view.getTag();
            if (!status.getLoading().get()) {
                viewModel.selectFilter(status);
                viewModel.reload();
            }
        } else {
            onAction(56, getItem(position));
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }


    /**
     * Reset all filters
     */
    public void resetFilters() {
        // The flag is raised before the filter values change, so the observer notified by the new
        // date filter skips its load. The posted applyFiltersAfterReset then loads once and clears
        // the flag.
        viewModel.setLoading(true);
        viewModel.getKeywordData().setValue(null);
        viewModel.getDateFilter().setValue(BNPLActivityViewModel.Date.ALL);
        binding71.getRoot().post(() -> applyFiltersAfterReset());

    }

    public void showDateRangePicker() {
        DateRangeCalendarView.Builder builder = DateRangeCalendarView.Companion.create(this, (startDate, endDate) -> applyDateRange(startDate, endDate), true)
                .setShortcuts(
                        new YesterdayShortcut(this),
                        new TodayRangeShortcut(this),
                        new WeeklyShortcut(this),
                        new MonthlyShortcut(this)
                );
        // Reopening the picker preselects the stored range. If only a start date parses, a one-day
        // range on that date is shown.
        Calendar startCal = parseDate(viewModel.getStartDate());
        Calendar endCal = parseDate(viewModel.getEndDate());
        if (startCal != null) {
            builder.setSelectedRange(startCal, endCal == null ? startCal : endCal);
        }
        builder.show();
    }

    public Calendar parseDate(String date) {
        if (date != null) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            try {
                // drop the trailing "Z" before parsing
                Date dateMilli = dateFormat.parse(date.substring(0, date.length() - 1));
                if (dateMilli != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateMilli);
                    return calendar;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    //--------------------------------------------------------
    // Callback Functions

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 64 and 67 are the requests that start CreatePaymentActivity. A successful return
        // resets every filter, and any exception from that is only logged.
        if (requestCode == 64 || requestCode == 67) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    viewModel.setLoading(true);
                    resetFilters();
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReporter.logException(e);
                }

            }
        }


        if (requestCode == 32 || requestCode == 24) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful return for these codes, the next login result is applied to
                // the session, and CreatePaymentActivity is opened for a new payment.
                loginViewModel.getLoginResult().observe(this, new Observer<Resource<Login>>() {
                    @Override
                    public void onChanged(Resource<Login> result) {
                        loginViewModel.applyLogin(result.getData());
                        userViewModel.updateUser(result.getData().getUser());
                        startActivityForResult(CreatePaymentActivity
                                .newIntent(activity, null, viewModel.getUserId(), viewModel.getKeyword()), 64);

                    }
                });

            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.fab:
                // A new payment needs a signed-in user with a full name and a default clinic. Each
                // missing piece opens its own dialog instead, and a null user does nothing.
                User user = userViewModel.getUser().getValue();
                if (user != null) {
                    if (user.getFullName() == null) {
                        ErrorDialogs.showCompleteProfileDialog(this, 228);
                    } else {
                        if (user.getDefaultClinic() == null) {
                            ErrorDialogs.showMapDialog(this, 227);
                        } else {
                            startActivityForResult(CreatePaymentActivity
                                    .newIntent(activity, null, viewModel.getUserId(), viewModel.getKeyword()), 64);
                        }
                    }
                }

                break;
            case R.id.clear_btn:
                clearSearch();
                break;
            case R.id.filter:
                showDateRangePicker();
                break;
            case R.id.export:
                // The export uses the same date filter, dates and keyword as the list. The file
                // arrives through getDocumentData and exportFile.
                viewModel.loadDocument(viewModel.getDateFilter().getValue(),
                        viewModel.getStartDate(),
                        viewModel.getEndDate(), viewModel.getKeywordData().getValue());

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session view model is obtained before super.onCreate; the other view models and the
        // binding come after it.
        userViewModel = ViewModelModule.provideSessionViewModel(getApplication());
        super.onCreate(savedInstanceState);

        viewModel = ViewModelModule.provideBnplActivityViewModel(this);
        loginViewModel = ViewModelModule.provideLoginViewModel(this);
        binding71 = (BnplActivityBinding) getBinding();
        binding71.setClickListener(this);
        binding71.setViewModel(viewModel);

        binding71.searchIcon.setOnClickListener(this);
        binding71.searchIcon.setVisibility(View.VISIBLE);

        int userId = getIntent().getIntExtra("extra_payment_provider_id", -1);
        viewModel.setUserId(userId);
        String title = getIntent().getStringExtra("extra_title");
        // The provider id is passed as the page size exactly as it was read, so the default of -1
        // is also used when the extra is missing.
        viewModel.setPageSize(userId);
        viewModel.setKeyword(title);
        if (title != null) {
            setToolbarTitle(title);
        }
        // The CURRENT status is chosen only on a fresh start, so a recreated screen keeps its
        // selection.
        if (savedInstanceState == null) {
            viewModel.selectFilter(BNPLActivityViewModel.FilterStatus.CURRENT);
        }
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_ORDERS, null);

        StatusBarHelper.setLightStatusBar(this);

        setNavigationIconColor(R.color.darkGreen);
        setupSearch();
        observeFilters();
        setupFilterList();
        observePayments();
        observePaymentActions();
        // The observers are registered before the first refresh, so the first page reaches
        // showPayments.
        refreshWhenReady();
    }

    @Override
    public void onLoadMore() {
        // When no more pages exist, the adapter is refreshed instead of requesting one.
        if (viewModel.hasMore()) {
            viewModel.nextPage();
        } else {
            getAdapter().refresh();
        }
    }
}
