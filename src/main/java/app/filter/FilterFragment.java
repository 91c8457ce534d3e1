/*
 * Lets the user edit a product filter choice, a sort, a price range, brands and suppliers, and
 * then apply or clear them. FilterViewModel holds two AppliedFilter objects: the applied one,
 * taken from the fragment arguments, and a pending copy that every control edits. Apply copies the
 * pending fields onto the applied filter, reports it to the host's ActionListener with type 3 and
 * dismisses. onCreate must run first because it creates the view model that onSheetShown binds.
 * onSheetShown then starts one-shot observers for the filter and sort lists, seeds the default
 * price bounds and posts the range bar setup. Brand and supplier picking opens a
 * BrandSupplierFilterFragment as a child dialog.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import base.BaseFragment;
import app.listener.ActionListener;
import app.listener.ItemClickListener;

import com.appyvet.materialrangebar.RangeBar;

import java.text.DecimalFormat;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.data.model.user.Currency;

import app.api.payload.ViewModelModule;
import app.binding.PriceFilterBinding;
import app.session.SessionViewModel;
import app.util.DisplayUtils;
import filter.BrandSupplierFilterFragment;
import app.filter2.FilterViewModel;
import app.main.FilterAdapter;
import app.main.SortAdapter;
import shop.AppStateStore;

public class FilterFragment extends BaseFragment implements View.OnClickListener, ItemClickListener , ActionListener {

    private PriceFilterBinding binding;
    private FilterViewModel filterViewModel;
    private FilterAdapter filterAdapter;
    private SortAdapter sortAdapter;
    private SessionViewModel userSession;
    private AppStateStore hubViewModel;
    /**
     * The host activity cast in onAttach; Apply does nothing while it is null.
     */
    private ActionListener listener;

    /**
     * Prefers the live session value and falls back to the cached one; any parse failure,
     * including a null cached value, gives 1, e.g. "1500" gives 1500 but "15.5" gives 1.
     */
    private int parseMaxPrice() {
        try {
            if (userSession.getMaxPrice() != null)
                return Integer.parseInt(userSession.getMaxPrice());
            return Integer.parseInt(userSession.getCachedMaxPrice());
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Same lookup order as parseMaxPrice, but a failure gives 0 as the lower bound.
     */
    private int parseMinPrice() {
        try {
            if (userSession.getMinPrice() != null)
                return Integer.parseInt(userSession.getMinPrice());
            return Integer.parseInt(userSession.getCachedMinPrice());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hands the dialog the pending filter object; the type is 225 from the supplier row and 226
     * from the brand row.
     */
    private BrandSupplierFilterFragment createSelectionDialog(int type) {
        return BrandSupplierFilterFragment.newInstance(filterViewModel.getPendingFilter(), type);
    }

    /**
     * The filter travels as a Serializable under "extra_filter", the key onCreate reads back.
     */
    public static FilterFragment newInstance(AppliedFilter filterAppliance) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_filter", filterAppliance);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeFilters() {
        // The observer detaches itself after the first list, so later emissions do not rebuild the
        // adapter or reset the selection.
        filterViewModel.getFilters().observe(this, new Observer<List<Filter>>() {
            @Override
            public void onChanged(final List<Filter> filters) {
                setupFilters(filters);
                filterViewModel.setFilters(filters);
                filterViewModel.getFilters().removeObserver(this);
            }
        });
    }

    private void observeSorts() {
        // The first sort list also clears the loading flag that onSheetShown set before it started
        // observing.
        filterViewModel.getSorts().observe(this, new Observer<List<Sort>>() {
            @Override
            public void onChanged(final List<Sort> sorts) {
                setupSorts(sorts);
                filterViewModel.setSorts(sorts);
                filterViewModel.setLoading(false);
                filterViewModel.getSorts().removeObserver(this);
            }
        });
    }

    private void selectFilter(int position) {
        // The old row must be cleared while the stored index still points at it; updating the
        // index first would leave two rows highlighted.
        filterAdapter.getItem(filterViewModel.getFilterIndex()).setSelected(false);
        filterAdapter.notifyItemChanged(filterViewModel.getFilterIndex());
        filterViewModel.setFilterIndex(position);
        refreshFilterSelection();
    }

    private void refreshFilterSelection() {
        filterAdapter.getItem(filterViewModel.getFilterIndex()).setSelected(true);
        filterAdapter.notifyItemChanged(filterViewModel.getFilterIndex());
        // The draft keeps the filter's id, which findFilterIndex maps back to its row.
        filterViewModel.getPendingFilter().setFilter(filterAdapter.getItem(filterViewModel.getFilterIndex()).getId());
        // Any new choice enables Apply directly, without the count check in updateApplyButton.
        binding.applyButton.setEnabled(true);
    }

    private void selectSort(int position) {
        // Same clear-then-move order as selectFilter, applied to the sort list.
        sortAdapter.getItem(filterViewModel.getSortIndex()).setSelected(false);
        sortAdapter.notifyItemChanged(filterViewModel.getSortIndex());
        filterViewModel.setSortIndex(position);
        refreshSortSelection();
    }

    private void refreshSortSelection() {
        sortAdapter.getItem(filterViewModel.getSortIndex()).setSelected(true);
        sortAdapter.notifyItemChanged(filterViewModel.getSortIndex());
        // The pending filter keeps the sort's id, which findSortIndex later maps back to its row.
        filterViewModel.getPendingFilter().setSort(sortAdapter.getItem(filterViewModel.getSortIndex()).getId());
        binding.applyButton.setEnabled(true);
    }

    private void applyRange(int min, int max) {
        // Writes both the current range and the default bounds into the pending filter, so this
        // range becomes the pending draft's untouched state.
        filterViewModel.getPendingFilter().setMinPrice(min);
        filterViewModel.getPendingFilter().setMaxPrice(max);
        filterViewModel.getPendingFilter().setDefaultMinPrice(min);
        filterViewModel.getPendingFilter().setDefaultMaxPrice(max);
    }

    private void registerBackHandler() {
        // The callback is bound to the view lifecycle, so it is dropped when the view goes;
        // pressing back only dismisses the sheet.
        if (!isDetached() && getActivity() != null) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new androidx.activity.OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            });
        }
    }

    // When no price range has been chosen yet, take the session's price bounds as the defaults.
    private void syncDefaultPriceRange() {
        // An applied range equal to its defaults counts as untouched. For example, with 0/0 over
        // defaults 0/0 and session prices "50" and "2000", the applied defaults become 50/2000 and
        // the pending min, max and defaults all become 50/2000, while the applied min and max stay
        // 0.
        if (filterViewModel.getAppliedFilter().getMinPrice() == filterViewModel.getAppliedFilter().getDefaultMinPrice()
                && filterViewModel.getAppliedFilter().getMaxPrice() == filterViewModel.getAppliedFilter().getDefaultMaxPrice()) {
            int minPrice = parseMinPrice();
            int maxPrice = parseMaxPrice();
            filterViewModel.getAppliedFilter().setDefaultMinPrice(minPrice);
            filterViewModel.getAppliedFilter().setDefaultMaxPrice(maxPrice);
            applyRange(minPrice, maxPrice);
        }
    }

    private void setupFilters(final List<Filter> filters) {
        filterAdapter = new FilterAdapter(binding.optionsList, filters);
        binding.optionsList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        // Runs after the list has taken the adapter. It marks the applied filter's row, or the
        // first row when the applied id is 0 or less, so the list must hold at least one filter.
        binding.optionsList.post(new Runnable() {
            public void run() {
                if (filterViewModel.getAppliedFilter().getFilter() > 0) {
                    filters.get(filterViewModel.findFilterIndex(filterViewModel.getAppliedFilter().getFilter())).setSelected(true);
                    filterAdapter.notifyDataSetChanged();
                } else {
                    filters.get(0).setSelected(true);
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void bindPriceRange() {
        if (getContext() == null) return;
        // Groups digits in thousands; in a locale that groups with commas, 1500 prints as "1,500".
        final DecimalFormat format = new DecimalFormat("#,###,###");
        // The live session currency and tick count win; the cached ones are used when the currency
        // is null or the count is 0 or less.
        Currency sessionCurrency = (userSession.getCurrency() != null ? userSession.getCurrency() : userSession.getCachedCurrency());
        int priceTickCount = userSession.getPriceTickCount() > 0 ? userSession.getPriceTickCount() : userSession.getCachedPriceTickCount();
        int minPrice = filterViewModel.getAppliedFilter().getMinPrice();
        int maxPrice = filterViewModel.getAppliedFilter().getMaxPrice();
        binding.titleText.setText(sessionCurrency.getSymbol() + format.format(minPrice));
        // A "+" marks the open upper end when the max sits at its default, e.g. max 2000 with
        // default 2000 shows the symbol, then "2,000+".
        if (maxPrice == filterViewModel.getAppliedFilter().getDefaultMaxPrice())
            binding.emptyText.setText(sessionCurrency.getSymbol() + format.format(maxPrice) + "+");
        else
            binding.emptyText.setText(sessionCurrency.getSymbol() + format.format(filterViewModel.getAppliedFilter().getMaxPrice()));
        final Currency currency = sessionCurrency;
        // The gold flag comes from userSession.isGold() in onCreate.
        final int colorRes = filterViewModel.isSearchEnabled() ? R.color.gold : R.color.primary;
        // Pins are placed by index and the listener reads the indices as prices, so each index is
        // one price unit; e.g. default max 2000 with 1 tick gives a tick end of 2001.
        binding.rangeBar.setTickEnd(filterViewModel.getAppliedFilter().getDefaultMaxPrice() + priceTickCount);
        binding.rangeBar.setPinRadius(0f);
        binding.rangeBar.setThumbSize(DisplayUtils.dpToPx(6));
        binding.rangeBar.setTickHeight(0f);
        binding.rangeBar.setDrawTicks(false);
        binding.rangeBar.setRangePinsByIndices(minPrice, maxPrice);
        binding.rangeBar.setThumbColor(ContextCompat.getColor(getContext(), colorRes));
        binding.rangeBar.setBarColor(ContextCompat.getColor(getContext(), R.color.newGreenFaded));
        binding.rangeBar.setConnectingLineColor(ContextCompat.getColor(getContext(), colorRes));
        binding.rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftIndex, int rightIndex, String leftValue, String rightValue) {
                // Dragging only changes labels and the pending filter; the applied filter keeps
                // its range until Apply.
                binding.titleText.setText(currency.getSymbol() + format.format(leftIndex));
                if (rightIndex == filterViewModel.getAppliedFilter().getDefaultMaxPrice())
                    binding.emptyText.setText(currency.getSymbol() + format.format(rightIndex) + "+");
                else
                    binding.emptyText.setText(currency.getSymbol() + format.format(rightIndex));
                filterViewModel.getPendingFilter().setMinPrice(leftIndex);
                filterViewModel.getPendingFilter().setMaxPrice(rightIndex);
                if (!binding.applyButton.isEnabled()) binding.applyButton.setEnabled(true);
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {

            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {

            }
        });
    }

    private void setupSorts(final List<Sort> sorts) {
        sortAdapter = new SortAdapter(binding.selectedList, sorts);
        binding.selectedList.setAdapter(sortAdapter);
        sortAdapter.setOnItemClickListener(this);
        // Same deferred selection as setupFilters, using the applied sort id and falling back to
        // the first row.
        binding.selectedList.post(new Runnable() {
            public void run() {
                if (filterViewModel.getAppliedFilter().getSort() > 0) {
                    sorts.get(filterViewModel.findSortIndex(filterViewModel.getAppliedFilter().getSort())).setSelected(true);
                    sortAdapter.notifyDataSetChanged();
                } else {
                    sorts.get(0).setSelected(true);
                    sortAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void updateApplyButton() {
        // Compares only the filter counts, so swapping one brand for another keeps the counts
        // equal and leaves Apply disabled.
        binding.applyButton.setEnabled(filterViewModel.getPendingFilter().getFilterCount() != filterViewModel.getAppliedFilter().getFilterCount());
    }

    public void updateBrandLabel() {
        // Reads the applied filter, not the pending one, so the label shows the state that was
        // passed in.
        if (filterViewModel.getAppliedFilter().getBrands().size() > 0) {
            binding.maxLabel.setText(filterViewModel.getAppliedFilter().getBrands().size() + " Brands");
        } else {
            binding.maxLabel.setText(" All ");
        }
    }

    public void updateSupplierLabel() {
        if (filterViewModel.getAppliedFilter().getSuppliers().size() > 0) {
            binding.maxValue.setText(filterViewModel.getAppliedFilter().getSuppliers().size() + " Suppliers");
        } else {
            binding.maxValue.setText(" All ");
        }
    }

    @Override
    public void onFilterDataChanged(int type, Object object) {
        switch (type) {
            case 57:
                AppliedFilter app = (AppliedFilter) object;
                if (app.getSuppliers().size() > 0) {
                    binding.maxValue.setText(app.getSuppliers().size() + " Suppliers");
                } else {
                    binding.maxValue.setText(" All ");
                }
                if (!binding.applyButton.isEnabled()) updateApplyButton();
                break;
            case 58:
                AppliedFilter apm = (AppliedFilter) object;
                if (apm.getBrands().size() > 0) {
                    binding.maxLabel.setText(apm.getBrands().size() + " Brands");
                } else {
                    binding.maxLabel.setText(" All ");
                }
                if (!binding.applyButton.isEnabled()) updateApplyButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Filter and sort rows share the type_item id and differ by tag, 42 for filters and 43 for
        // sorts; other tags are ignored and the tag must be an Integer.
        if (view.getId() == R.id.type_item) {
            if (((Integer) view.getTag()) == 42) {
                selectFilter(position);
            } else if (((Integer) view.getTag()) == 43) {
                selectSort(position);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filter;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The context must implement ActionListener, or the cast throws.
        if (context != null) listener = (ActionListener) context;
    }

    @Override
    public void onClick(View view) {
        final FragmentTransaction ft;
        switch (view.getId()) {
            case R.id.supplier_container:
                ft = getChildFragmentManager().beginTransaction();
                // The dialog goes on the child back stack, so back closes it before this sheet.
                ft.addToBackStack(BrandSupplierFilterFragment.class.getSimpleName());
                // Create and show the dialog.
                BrandSupplierFilterFragment ISelectionDialog = createSelectionDialog(225);
                ISelectionDialog.show(ft, null);
                break;
            case R.id.brand_container:
                ft = getChildFragmentManager().beginTransaction();
                ft.addToBackStack(BrandSupplierFilterFragment.class.getSimpleName());
                // Create and show the dialog.
                ISelectionDialog = createSelectionDialog(226);
                ISelectionDialog.show(ft, null);
                break;
            case R.id.apply:
                // Copies the six edited fields one by one; the default price bounds are not copied
                // to the applied filter.
                if (listener != null) {
                    filterViewModel.getAppliedFilter().setMaxPrice(filterViewModel.getPendingFilter().getMaxPrice());
                    filterViewModel.getAppliedFilter().setMinPrice(filterViewModel.getPendingFilter().getMinPrice());
                    filterViewModel.getAppliedFilter().setFilter(filterViewModel.getPendingFilter().getFilter());
                    filterViewModel.getAppliedFilter().setSort(filterViewModel.getPendingFilter().getSort());
                    filterViewModel.getAppliedFilter().setSuppliers(filterViewModel.getPendingFilter().getSuppliers());
                    filterViewModel.getAppliedFilter().setBrands(filterViewModel.getPendingFilter().getBrands());
                    listener.onFilterDataChanged(3, filterViewModel.getAppliedFilter());
                    dismiss();
                }
                break;
            case R.id.clear_btn:
                // Reset acts on the applied filter itself and is reported with the same type 3 as
                // Apply.
                filterViewModel.getAppliedFilter().reset();
                listener.onFilterDataChanged(3, filterViewModel.getAppliedFilter());
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, since getActivity() is dereferenced directly.
        userSession = ViewModelModule.provideSessionViewModel(getActivity().getApplication());
        hubViewModel = ViewModelModule.provideAppStateStore(getActivity().getApplication());
        // The fragment must be built with newInstance; without arguments, filterViewModel is never
        // assigned before setSearchEnabled is called on it.
        if (getArguments() != null) {
            AppliedFilter filter = (AppliedFilter) getArguments().getSerializable("extra_filter");
            filterViewModel = ViewModelModule.provideFilterViewModel(this, filter);
            if (filter != null) {
                // The pending filter is a copy so that edits stay off the applied filter until
                // Apply; a null filter leaves no pending copy set here.
                filterViewModel.setPendingFilter(filter.copy());
            }
            filterViewModel.setAppliedFilter(filter);
        }
        filterViewModel.setSearchEnabled(userSession.isGold());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Visibility turns true in onStart and false in onPause.
        hubViewModel.getVisibleState().setValue(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        hubViewModel.getVisibleState().setValue(true);
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(View view, float offset) {

    }

    @Override
    public void onStateChanged(View view, int state) {

    }

    @Override
    public void onSheetShown(final View view) {
        // The order matters: the binding exists before the observers use it, loading is set before
        // the sort observer clears it, and the default range is seeded before the posted
        // bindPriceRange reads it.
        binding = (PriceFilterBinding) getBinding();
        binding.setClickListener(this);
        binding.setPriceRange(filterViewModel);
        filterViewModel.setLoading(true);
        observeFilters();
        observeSorts();
        syncDefaultPriceRange();
        binding.getRoot().post(this::bindPriceRange);
        updateBrandLabel();
        updateSupplierLabel();
        updateApplyButton();
        registerBackHandler();
    }
}
