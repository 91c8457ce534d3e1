/*
 * Shows the user's lists with paging, and either opens a list's details or, in pick mode, returns
 * the tapped list to the caller. The mode comes from extra_type (44 when absent), stored as the
 * view model's selected index. An index of 45 makes a row tap finish with that list in
 * extra_user_list. Pages arrive through the categories observer, and onLoadMore asks for the next
 * one while the view model reports more. The view model reloads when a details screen returns OK,
 * when a list is created and on pull to refresh. Deleting goes through a view model call, and
 * creating or editing goes through a bottom sheet.
 */
package me.codeline.toothpick.ui.lists.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.onboarding.OnBoardingActivity;

import app.adapter.BaseListAdapter;
import app.list.BaseListFragment;
import app.binding.MainListBinding;
import app.api.payload.ViewModelModule;
import decoration.DividerDecoration;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.adapter2.GenericListAdapter;
import app.listener.ActionListener;
import app.viewmodel.form.CategoryListViewModel;
import me.codeline.toothpick.data.model.lists.ListItem;
import onboarding.OnBoardingItem;
import app.result.Resource;
import app.session.SessionViewModel;
import app.shopping.CreateListBottomSheet;

public class ListsActivity extends BaseListFragment<ListItem> implements ActionListener {

    /**
     * Assigned in onCreate. Its recycler view is the one the layout animation and the divider
     * decoration act on.
     */
    private MainListBinding binding;
    private CategoryListViewModel listsViewModel;
    /**
     * Supplies the flag that records whether the list onboarding has been shown.
     */
    private SessionViewModel userSession;


    private void deleteList(final int position) {
        // The tapped row's id is sent alone, in a one-element list, through fetchNames.
        List<Integer> ids = new ArrayList<>();
        ids.add(getItem(position).getId());
        listsViewModel.fetchNames(ids).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccessful()) {
                    // Removes the row at the position captured when it was tapped. When no rows
                    // remain, the loading flag is set to true.
                    adapter.removeItem(position);
                    if (adapter.getItemCount() == 0) listsViewModel.setLoading(true);
                } else {
                    ErrorDialogs.handleError(ListsActivity.this, stringResource.getError());
                }
            }
        });
    }

    private boolean isPickMode() {
        // True only when the selected index set from extra_type in onCreate is 45.
        return listsViewModel.getSelectedIndex() == 45;
    }

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ListsActivity.class);
        // The type ends up as the view model's selected index, which decides between pick mode and
        // opening details.
        intent.putExtra("extra_type", type);
        return intent;
    }

    private void observeLoadingState() {
        listsViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resource) {
                // The progress bar shows only while the state reports success and no rows are
                // displayed. Otherwise it is hidden and pull to refresh stops, and any exception's
                // message is shown.
                if (resource.isSuccess() && getItemCount() == 0) {
                    appSession.show(progressBar);
                } else {
                    appSession.hide(progressBar);
                    setRefreshing(false);
                }

                if (resource.getException() != null) {
                    ErrorDialogs.showErrorDialog(ListsActivity.this, resource.getException().getLocalizedMessage(), "");
                }
            }
        });
    }

    private void observeLists() {
        listsViewModel.getCategoriesData().observe(this, new Observer<List<ListItem>>() {
            @Override
            public void onChanged(List<ListItem> listItems) {
                // Clears the loading flag first on every delivery, before deciding whether the
                // rows are replaced or appended.
                listsViewModel.setLoading(false);
                // Page 1 replaces the rows (a reload brings them all again), and an empty first
                // page turns paging off; later pages are appended.
                if (listsViewModel.getPage() == 1) {
                    if (listItems != null && listItems.size() == 0) {
                        listsViewModel.setLoading(true);
                        listsViewModel.setHasMore(false);
                        adapter.removeLoadingFooter();
                        setItems(new ArrayList<>());
                    } else {
                        binding.recyclerView.scheduleLayoutAnimation();
                        setItems(listItems);
                    }
                } else {
                    // Example of the end of paging: a later page with 7 items is appended and
                    // paging stops with the footer removed. A page of 10 or more leaves paging on.
                    if (listItems != null && listItems.size() < 10) {
                        listsViewModel.setHasMore(false);
                        adapter.removeLoadingFooter();
                    }
                    addItems(listItems);
                }
            }
        });
    }

    private void showEditDialog(ListItem userList) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack(CreateListBottomSheet.class.getSimpleName());
        // onClick passes null when the create button is tapped, and the edit button passes the
        // tapped row's list.
        CreateListBottomSheet bottomSheet = CreateListBottomSheet.newInstance(userList);
        bottomSheet.show(fragmentTransaction, null);
    }

    private void openListDetails(View view, int position) {
        // Uses code 33, so onActivityResult reloads when details come back with RESULT_OK.
        startActivityForResult(ListDetailsActivity.createIntent(context, getItem(position)), 33);
    }

    private void showOnboarding() {
        ArrayList<OnBoardingItem> items = new ArrayList<>();
        // Each of the three pages carries a title, a subtitle, a background color, a raw animation
        // resource and an asset path.
        items.add(new OnBoardingItem(getString(R.string.list_on_boarding_title_one), getString(R.string.list_on_boarding_sub_title_one), 0, R.color.onBoardingColor, R.raw.lottie_list_screen_one, "lottie/listscreenone", false));
        items.add(new OnBoardingItem(getString(R.string.list_on_boarding_title_two), getString(R.string.list_on_boarding_sub_title_two), 0, R.color.onBoardingColor, R.raw.lottie_list_screen_two, "lottie/listscreentwo", false));
        items.add(new OnBoardingItem(getString(R.string.list_on_boarding_title_three), getString(R.string.list_on_boarding_sub_title_three), 0, R.color.onBoardingColor, R.raw.lottie_list_screen_three, "lottie/listscreenthree", false));
        startActivity(OnBoardingActivity.createIntent(context, items));
    }

    private void returnSelectedList(int position) {
        // The tapped list goes back in extra_user_list with RESULT_OK, and this screen finishes.
        setResult(RESULT_OK, new Intent()
                .putExtra("extra_user_list", (Parcelable) getItem(position)));
        finish();
    }

    private void addLoadingDecoration() {
        binding.recyclerView.addItemDecoration(new DividerDecoration(getResources()));
    }

    private void setupToolbar() {
        setBackArrowDark(true);
        setToolbarTitle(getString(R.string.lists));
    }

    private void maybeShowOnboarding() {
        // The flag is stored right after onboarding starts, so it is not shown again even if the
        // user leaves it early.
        if (! userSession.isOnBoardingListShown()) {
            showOnboarding();
            userSession.setOnBoardingListShown(true);
        }
    }

    @Override
    public BaseListAdapter<ListItem> createAdapter() {
        return new GenericListAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onRefresh() {
        listsViewModel.reload();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_lists;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 33) {
            if (resultCode == RESULT_OK) {
                listsViewModel.reload();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The delete and edit buttons are matched by view id. A tap on any other view counts as a
        // tap on the row.
        int id = view.getId();

        if (id == R.id.delete_card) {
            deleteList(position);
        } else if (id == R.id.edit_card) {
            showEditDialog(adapter.getItem(position));
        } else {
            if (isPickMode()) returnSelectedList(position);
            else openListDetails(view, position);
        }
    }

    // Show a dialog to create a new list.
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_create) {
            AnalyticsTracker.trackEvent(context, AnalyticsEnum.CREATE_SHOPPING_LIST, null);
            showEditDialog(null);
        }
    }

    @Override
    public void onAction(int requestCode, Object data) {
        // Code 50 logs the list-created event and reloads, so the new list appears.
        if (requestCode == 50){
            AnalyticsTracker.trackEvent(context, AnalyticsEnum.SHOPPING_LIST_CREATED, null);
            listsViewModel.reload();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AnalyticsTracker.trackEvent(context, AnalyticsEnum.VIEW_SHOPPING_LIST, null);

        // Without an extra, the type is 44, which is not pick mode.
        int type = getIntent().getIntExtra("extra_type", 44);
        binding = (MainListBinding) getBinding();
        userSession = ViewModelModule.provideSessionViewModel(getApplication());
        listsViewModel = ViewModelModule.provideListsViewModel(this);
        // The selected index is set before the view model is bound, and the observers start only
        // after the view model exists.
        listsViewModel.setSelectedIndex(type);
        binding.setViewModel(listsViewModel);
        binding.setClickListener(this);
        setupToolbar();
        maybeShowOnboarding();
        observeLists();
        observeLoadingState();
        addLoadingDecoration();
    }

    @Override
    public void onLoadMore() {
        // While the view model reports more pages, the next page is requested and arrives through
        // the lists observer. Otherwise the loading footer is removed.
        if (listsViewModel.hasMore()) {
            listsViewModel.nextPage();
        } else {
            getAdapter().removeLoadingFooter();
        }
    }
}
