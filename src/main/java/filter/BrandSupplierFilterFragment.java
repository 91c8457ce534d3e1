/*
 * Shows a bottom sheet list of brands or suppliers that the user can search and tick, then passes
 * the chosen filter to the parent fragment. onCreate stores the argument filter as the view
 * model's draft and an editable copy as its applied filter. onSheetShown then wires the binding,
 * toolbar, adapter, LiveData observers and search, in that order. Item clicks add or remove ids in
 * the applied filter. Apply copies the selection into the draft, reports it to the parent and
 * dismisses. The toolbar close icon clears the selection before dismissing, while back dismisses
 * without clearing.
 */
package filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import shop.AppStateStore;

import base.BaseFragment;

import app.listener.ActionListener;
import app.listener.ActionListener2;
import app.listener.SheetCallback;

import app.binding.SearchListBinding;

import app.api.payload.ViewModelModule;

import filterlist.FilterItemAdapter;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.product.Brand;
import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

import filter.FilterItem;

import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;

import app.viewmodel2.ProductFilterViewModel;

public class BrandSupplierFilterFragment extends BaseFragment implements View.OnClickListener, ActionListener2, SheetCallback, Toolbar.OnMenuItemClickListener {
    /**
     * Created in setupRecyclerView. The observers and toolbar actions that use it must run after
     * that.
     */
    private FilterItemAdapter adapter;
    private SearchListBinding binding;
    /**
     * Working copy made in onCreate from the draft, so ticking items does not change the draft
     * until apply.
     */
    private AppliedFilter appliedFilter;
    /**
     * The parent fragment, cast on sheet show. Any parent hosting this sheet must implement
     * ActionListener.
     */
    private ActionListener parentListener;

    private ProductFilterViewModel filterViewModel;
    /**
     * Gets its busy flag raised in onStart and lowered in onStop.
     */
    private AppStateStore appStateStore;
    // 225 shows suppliers, any other value shows brands
    private int filterType;

    /**
     * The type is stored as a boxed Integer under "extra_type" and read back in onCreate with
     * getInt, falling back to -1.
     */
    public static BrandSupplierFilterFragment newInstance(AppliedFilter appliedFilter,
                                                          int filterType) {
        BrandSupplierFilterFragment fragment = new BrandSupplierFilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_filter", appliedFilter);
        args.putSerializable("extra_type", filterType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_suppliers;
    }

    @Override
    public void onSheetShown(View view) {
        // The binding only exists once the sheet view is shown, which is why setup happens here
        // and not in onCreate.
        binding = (SearchListBinding) getBinding();
        binding.setClickListener(this);
        binding.toolbar.setTitle(filterType == 225
                ? R.string.suppliers : R.string.brands);
        parentListener = (ActionListener) getParentFragment();
        filterViewModel.setAppliedFilter(appliedFilter);
        binding.setViewModel(filterViewModel);
        // The toolbar comes before the adapter, and the adapter comes before the observers. The
        // observers and search listener call adapter methods, so they would fail on a null adapter
        // if registered earlier.
        setupToolbar();
        setupRecyclerView();
        if (filterType == 225) {
            observeSuppliers();
        } else {
            observeBrands();
        }

        observeFilterState();

        setupSearch();
        registerBackCallback();
    }

    /**
     * Both the displayed list and the full list are deselected, because a search may be showing
     * only a subset. Only the id list for the current type is reset. setExpanded(true) lets a
     * later apply go through with the emptied selection.
     */
    private void clearFilters() {
        filterViewModel.deselectAll((ArrayList) adapter.getDisplayedItems());
        filterViewModel.deselectAll((ArrayList) adapter.getAllItems());
        if (filterType == 225) {
            filterViewModel.getAppliedFilter().setSuppliers(new ArrayList<>());
            updateSupplierApplyState();
        } else {
            filterViewModel.getAppliedFilter().setBrands(new ArrayList<>());
            updateBrandApplyState();
        }
        filterViewModel.setExpanded(true);
    }

    /**
     * Tied to the view lifecycle owner, so the callback goes away with the view. Skipped when the
     * fragment has no activity.
     */
    private void registerBackCallback() {
        if (!isDetached() && getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            dismiss();
                        }
                    });
        }
    }

    /**
     * A successful result while the adapter is still empty sets refreshing on and refreshing3 off.
     * Any other result turns refreshing off. Errors are handed to the shared error dialog handler.
     */
    private void observeFilterState() {
        filterViewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState state) {
                if (state.isSuccess() && adapter.getItemCount() == 0) {
                    filterViewModel.setRefreshing(true);
                    filterViewModel.setRefreshing3(false);
                } else {
                    filterViewModel.setRefreshing(false);
                }
                if (state.getException() != null) {
                    ErrorDialogs.handleError(getActivity(), state.getException());
                }
            }
        });
    }

    /**
     * Selection state is applied to incoming brands before they reach the adapter. A page of 500
     * or fewer ends paging. Page 1 replaces the displayed and full lists, and later pages append
     * to both. For example, 300 brands on page 1 set hasMore to false and fill both lists.
     */
    private void observeBrands() {
        filterViewModel.getBrandData().observe(this, new Observer<ArrayList<Brand>>() {
            @Override
            public void onChanged(ArrayList<Brand> brands) {
                filterViewModel.applySelection(brands);
                updateBrandApplyState();
                if (brands.size() <= 500) {
                    filterViewModel.setHasMore(false);
                    adapter.notifyDataChanged();
                }
                if (filterViewModel.getPage() == 1) {
                    binding.recyclerView.scheduleLayoutAnimation();
                    adapter.setDisplayedItems(brands);
                    adapter.setAllItems(brands);
                } else {
                    adapter.appendItems(brands);
                    adapter.getAllItems().addAll(brands);
                }
                // An empty page also ends paging. The adapter is refreshed again 100 ms later
                // through the recycler view's post queue.
                if (brands.size() == 0) {
                    filterViewModel.setHasMore(false);
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataChanged();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Same flow as observeBrands, but the page cut-off is strictly under 100. For example, 120
     * suppliers on page 1 leave hasMore untouched. Then 40 on page 2 set it to false and are
     * appended.
     */
    private void observeSuppliers() {
        filterViewModel.getSupplierData().observe(this, new Observer<ArrayList<Supplier>>() {
            @Override
            public void onChanged(ArrayList<Supplier> suppliers) {
                filterViewModel.applySelection(suppliers);
                updateSupplierApplyState();
                if (suppliers.size() < 100) {
                    filterViewModel.setHasMore(false);
                    adapter.notifyDataChanged();
                }
                if (filterViewModel.getPage() == 1) {
                    binding.recyclerView.scheduleLayoutAnimation();
                    adapter.setDisplayedItems(suppliers);
                    adapter.setAllItems(suppliers);
                } else {
                    adapter.appendItems(suppliers);
                    adapter.getAllItems().addAll(suppliers);
                }
                if (suppliers.size() == 0) {
                    filterViewModel.setHasMore(false);
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataChanged();
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * Counts only the list for the current type. Zero selected hides the clear menu item, and one
     * or more shows it.
     */
    private void updateClearButton() {
        int selectionCnt = filterType == 225
                ? filterViewModel.getAppliedFilter().getSuppliers().size()
                : filterViewModel.getAppliedFilter().getBrands().size();
        if (selectionCnt > 0) {
            setClearVisible(true);
        } else {
            setClearVisible(false);
        }
    }

    /**
     * setQuery(null, true) empties any leftover query before the listener is attached.
     */
    private void setupSearch() {
        binding.searchView.setQuery(null, true);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty text restores the full list. This is also how clearing the search box
                // brings back every item.
                if (newText == null || newText.isEmpty()) {
                    adapter.setDisplayedItems(adapter.getAllItems());
                    return true;
                }
                // Case-insensitive substring match on the name, skipping null entries. For
                // example, "ac" matches "Acme" and "Pacific". The return value tells whether
                // anything matched.
                List<FilterItem> suppliers = new ArrayList<>();
                String searchText = newText.toLowerCase();
                for (FilterItem supplier : (List<FilterItem>) adapter.getAllItems()) {
                    if (supplier != null && supplier.getName().toLowerCase().contains
                            (searchText.toLowerCase())) {
                        suppliers.add(supplier);
                    }
                }
                adapter.setDisplayedItems(suppliers);
                return !suppliers.isEmpty();
            }
        });
    }

    /**
     * Nothing is set up without a context. updateClearButton must follow inflateMenu, because
     * setClearVisible looks up mi_clear in the inflated menu.
     */
    private void setupToolbar() {
        if (getContext() != null) {
            Drawable navIcon = ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_close_black_24dp);
            navIcon.setTint(getResources()
                    .getColor(R.color.darkGreen));
            binding.toolbar.setNavigationIcon(navIcon);
            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing through the icon discards the current selection before dismissing.
                    clearFilters();
                    dismiss();
                }
            });
            binding.toolbar.inflateMenu(R.menu.clear);
            binding.toolbar.setOnMenuItemClickListener(BrandSupplierFilterFragment.this);
            updateClearButton();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The draft is set first. The applied filter is then a copy of it, so both start equal but
        // are separate objects.
        if (getArguments() != null) {
            filterType = getArguments().getInt("extra_type", -1);
            filterViewModel = ViewModelModule.provideFilterViewModel(this, filterType);
            appStateStore = ViewModelModule.provideAppStateStore(getActivity().getApplication());
            appliedFilter = (AppliedFilter) getArguments().getSerializable("extra_filter");
            filterViewModel.setDraftFilter(appliedFilter);
            appliedFilter = filterViewModel.getDraftFilter().copy();
            filterViewModel.setAppliedFilter(appliedFilter);
        }
    }

    /**
     * Clears the selection and hides the clear item at once. Returns false for every menu item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.mi_clear) {
            clearFilters();
            setClearVisible(false);
        }
        return false;
    }

    private void setClearVisible(boolean visible) {
        binding.toolbar.getMenu().findItem(R.id.mi_clear).setVisible(visible);
    }

    /**
     * The flag is true while either the applied or the draft filter has brands. After clearing an
     * earlier selection it stays true as long as the draft still holds brands.
     */
    private void updateBrandApplyState() {
        binding.setLoading(!filterViewModel.getAppliedFilter().getBrands().isEmpty()
                || !filterViewModel.getDraftFilter().getBrands().isEmpty());
    }

    /**
     * Supplier counterpart of updateBrandApplyState, checking the same two filters.
     */
    private void updateSupplierApplyState() {
        binding.setLoading(!filterViewModel.getAppliedFilter().getSuppliers().isEmpty()
                || !filterViewModel.getDraftFilter().getSuppliers().isEmpty());
    }

    @Override
    public void onStart() {
        super.onStart();
        appStateStore.getBusyState().setValue(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        appStateStore.getBusyState().setValue(false);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onSheetHidden() {

    }

    /**
     * Starts with an empty list, which the observers fill. The fragment listens for both item
     * clicks and selection changes.
     */
    public void setupRecyclerView() {
        adapter = new FilterItemAdapter<>(new ArrayList(),
                true, filterType);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.attachTo(binding.recyclerView);
        adapter.setItemClickListener(this);
        adapter.setSelectionListener(this);
    }

    /**
     * Only taps on the checkbox or the row container react. The item's selected flag is flipped,
     * and its id is added or removed according to the new state. For example, tapping an
     * unselected brand with id 7 selects it and calls addBrand(7). A second tap removes it.
     */
    @Override
    public void onItemClick(View view, int position) {
        int id = view.getId();
        if (id == com.firebase.ui.auth.R.id.checkbox || id == R.id.supplier_container) {
            filterViewModel.setExpanded(true);
            ((FilterItem) adapter.getItem(position)).setSelected(!((FilterItem) adapter.getItem(position)).isSelected());
            if (((FilterItem) adapter.getItem(position)).isSelected()) {
                if (filterType == 225) {
                    filterViewModel.getAppliedFilter().addSupplier(((FilterItem) adapter.getItem(position)).getId());
                } else {
                    filterViewModel.getAppliedFilter().addBrand(((FilterItem) adapter.getItem(position)).getId());
                }
            } else {
                if (filterType == 225) {
                    filterViewModel.getAppliedFilter().removeSupplier(((FilterItem) adapter.getItem(position)).getId());
                } else {
                    filterViewModel.getAppliedFilter().removeBrand(((FilterItem) adapter.getItem(position)).getId());
                }
            }
            if (filterType == 225) {
                updateSupplierApplyState();
            } else {
                updateBrandApplyState();
            }
            updateClearButton();
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Only the supplier list sends an analytics event. Apply does nothing unless expanded has
        // been set, which clearFilters and item taps do.
        if (view.getId() == R.id.apply) {
            if (filterType == 225) {
                AnalyticsTracker.trackEvent(getContext(),
                        AnalyticsEnum.USER_SELECT_SUPPLIERS, null);
            }
            if (filterViewModel.isExpanded()) {
                // The selection is copied into the draft before notifying the parent. The parent
                // receives code 57 for suppliers or 58 for brands, along with the applied filter.
                filterViewModel.getDraftFilter().setSuppliers(appliedFilter.getSuppliers());
                filterViewModel.getDraftFilter().setBrands(appliedFilter.getBrands());
                parentListener.onFilterApplied(
                        filterType == 225
                                ? 57
                                : 58, filterViewModel.getAppliedFilter());
                dismiss();
            }
        }
    }
}
