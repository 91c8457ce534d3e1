/*
 * Shows the products of one user list grouped under headers, and lets the user change quantities,
 * delete products, clear the list, add products through search and send selected products to a
 * cart sheet. The list arrives in the intent's extra_user_list. onCreate builds a list detail view
 * model for it and starts one observer for the grouped product data and one for the load state.
 * Every change is sent through saveProducts. Quantity changes, search results and clearing reload
 * the view model on success, which makes the data observer replace all rows, while a single delete
 * only removes its rows from the adapter.
 */
package me.codeline.toothpick.ui.lists.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.viewtooltip.ViewTooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.tooltips.TooltipEnum;
import me.codeline.toothpick.data.model.tooltips.Tooltips;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.ui.cart.activity.BidCartActivity;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.lists.holder.ListProductHolder;
import me.codeline.toothpick.ui.search.activity.SearchActivity;

import app.adapter.BaseListAdapter;
import me.codeline.library.dialog.DialogUtils;
import app.list.BaseListFragment;
import app.binding.HomeListBinding;
import app.api.payload.StickyHeaderDecoration;
import app.api.payload.ViewModelModule;
import decoration.DividerDecoration;
import app.network2.ErrorDialogs;
import app.network2.TooltipHelper;
import app.adapter2.UserListProductAdapter;
import app.listener.ActionListener;
import app.viewmodel.form.UserListDetailViewModel;
import me.codeline.toothpick.data.model.lists.ListItem;
import app.result.Resource;
import app.session.SessionViewModel;
import app.shopping.AddToCartBottomSheet;
import app.util.AnimationHelper;

public class ListDetailsActivity extends BaseListFragment<BaseUserListProduct> implements ActionListener {

    /**
     * Assigned in onCreate from the activity's binding. The sticky header and divider decorations
     * are attached to its recycler view.
     */
    private HomeListBinding binding;
    private UserListDetailViewModel viewModel;
    /**
     * Supplies the currency, the gold flag and the stored tooltip state.
     */
    private SessionViewModel userSession;


    // Save user list products
    private void updateProducts(ArrayList<UserListProduct> listProducts) {
        // Each call attaches a new observer on this activity's lifecycle. On failure the error's
        // localized message is shown and the rows stay as they are.
        viewModel.saveProducts(listProducts).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccessful()) {
                    viewModel.reload();
                } else {
                    ErrorDialogs.showErrorDialog(ListDetailsActivity.this, resource.getError().getLocalizedMessage(), "");
                }
            }
        });
    }

    /**
     * The new value comes from the displayed text rather than the model, so repeated taps before a
     * reload keep counting down, e.g. text 3 gives 2. The quantity does not go below 0, which takes
     * the product out of the list when saved.
     */
    private void decrementQuantity(ListProductHolder holder, UserListProduct product) {
        int quantity = product.getQuantity();
        // Integer.parseInt throws if the row text is not a whole number.
        int newQuantity = Integer.parseInt(holder.getProductBinding().actionText.getText().toString()) - 1;

        // Example: model quantity 1 with text 1 gives 0, which passes the check and is saved. Text
        // 0 gives -1, so nothing changes and nothing is saved.
        if (quantity != newQuantity && newQuantity >= 0) {
            holder.getProductBinding().actionText.setText(String.valueOf(newQuantity));
            product.setQuantity(newQuantity);
            // copyProduct yields the ArrayList that updateProducts sends to saveProducts.
            updateProducts(viewModel.copyProduct(product));
        }
    }

    private void removeProducts(List<BaseUserListProduct> listProducts) {
        // All given rows are converted with toUserListProducts and saved in one call. On success
        // every displayed row is removed from the adapter, the view model reloads and the clear
        // menu follows the new row count.
        viewModel.saveProducts(viewModel.toUserListProducts(listProducts)).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccessful()) {
                    ArrayList<BaseUserListProduct> items = (ArrayList<BaseUserListProduct>) getItems();
                    adapter.removeItems(items);
                    viewModel.reload();
                    updateClearMenuVisibility();
                } else {
                    ErrorDialogs.showErrorDialog(ListDetailsActivity.this, resource.getError().getLocalizedMessage(), "");
                }
            }
        });
    }

    /**
     * The row is looked up again when the save returns, since earlier deletions may shift it.
     */
    private void deleteProduct(UserListProduct product, final int position) {
        // Only the one product is saved through wrapProduct. On success no reload is triggered,
        // and the adapter is trimmed locally instead.
        viewModel.saveProducts(viewModel.wrapProduct(product)).observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> resource) {
                if (resource.isSuccessful()) {
                    // If this was the only product under its header, the header above is removed
                    // too. It is removed after the product so the index current - 1 is still
                    // valid.
                    int current = adapter.getItems().indexOf(product);
                    // Example: rows header, product with current 1. Row 0 is a header and the next
                    // index 2 equals the count, so both rows go. With rows header, product,
                    // header, product and current 1, index 2 is a header, so both rows also go.
                    if (current >= 0 && isSectionEmptyAt((UserListProductAdapter) adapter, current)) {
                        adapter.removeItem(current);
                        adapter.removeItem(current - 1);
                    } else if (current >= 0) {
                        adapter.removeItem(current);
                    }

                    // Once the last row is gone, editing mode is turned on, as loadProducts does
                    // when the list comes back empty.
                    if (adapter.getItemCount() == 0) {
                        viewModel.setEditing(true);
                        updateClearMenuVisibility();
                    }

                } else {
                    ErrorDialogs.showErrorDialog(ListDetailsActivity.this, resource.getError().getLocalizedMessage(), "");
                }
            }
        });
    }

    private void updateClearMenuVisibility() {
        // The clear item is visible only while the adapter holds at least one row. It relies on
        // the menu inflated in onCreate.
        if (getAdapter().getItemCount() > 0) {
            setClearMenuVisible(true);
        } else {
            setClearMenuVisible(false);
        }
    }

    /**
     * Follows the same steps as decrementQuantity but has no upper limit, for example text 3 gives
     * 4. The save is skipped when the model already holds the new value.
     */
    private void incrementQuantity(ListProductHolder holder, UserListProduct product) {
        int quantity = product.getQuantity();
        int newQuantity = Integer.parseInt(holder.getProductBinding().actionText.getText().toString()) + 1;

        if (quantity != newQuantity) {
            holder.getProductBinding().actionText.setText(String.valueOf(newQuantity));
            product.setQuantity(newQuantity);
            updateProducts(viewModel.copyProduct(product));
        }
    }

    public static Intent createIntent(Context context, ListItem userList) {
        Intent intent = new Intent(context, ListDetailsActivity.class);
        // ListItem is cast to Parcelable, so the list passed in must implement it or the cast
        // throws.
        intent.putExtra("extra_user_list", (Parcelable) userList);
        return intent;
    }

    private void observeCartState() {
        viewModel.getResult().observe(this, new Observer<BaseResultViewModel.ResultState>() {
            @Override
            public void onChanged(BaseResultViewModel.ResultState resource) {
                // The progress bar shows only while the state reports success and no rows are
                // displayed yet. Any other state hides it and stops both refresh indicators. Any
                // state carrying an exception also shows that exception's message.
                if (resource.isSuccess() && getItemCount() == 0) {
                    appSession.show(progressBar);
                    viewModel.setRefreshing(true);
                } else {
                    appSession.hide(progressBar);
                    viewModel.setRefreshing(false);
                    setRefreshing(false);
                }

                if (resource.getException() != null) {
                    ErrorDialogs.showErrorDialog(ListDetailsActivity.this, resource.getException().getLocalizedMessage(), "");
                }
            }
        });
    }

    private void loadProducts() {
        // Refreshing is turned on before the first data arrives and is turned off by the observer
        // once a non-empty result comes in.
        viewModel.setRefreshing(true);
        viewModel.getResultData().observe(this, new Observer<HashMap<String, ArrayList<UserListProduct>>>() {
            @Override
            public void onChanged(HashMap<String, ArrayList<UserListProduct>> stringArrayListHashMap) {
                // An empty map turns on editing mode and leaves the displayed rows untouched.
                if (stringArrayListHashMap.size() > 0) {
                    viewModel.setRefreshing(false);
                    viewModel.setEditing(false);
                    ((UserListProductAdapter) adapter).setCurrency(userSession.getCurrency());
                    ((UserListProductAdapter) adapter).setGold(userSession.isGold());
                    // Groups are flattened into headers and products; onItemClick treats type 2 as
                    // a header. Every reload (after each save) brings the whole list, so it
                    // replaces the rows shown.
                    setItems(viewModel.flattenGroups(stringArrayListHashMap));
                    // The sticky header decoration is attached 400 ms after the rows are set,
                    // through a delayed post on the recycler view. It reads its headers from the
                    // current adapter.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.addItemDecoration(new StickyHeaderDecoration(binding.recyclerView, (StickyHeaderDecoration.StickyHeaderAdapter) getAdapter()));
                        }
                    }, 400L);
                } else {
                    viewModel.setEditing(true);
                }
                updateClearMenuVisibility();
            }
        });
    }

    private void showCartDialog() {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The back stack entry is named after the sheet class, so pressing back pops the sheet.
        // The sheet receives the view model's selected products.
        fragmentTransaction.addToBackStack(AddToCartBottomSheet.class.getSimpleName());
        AddToCartBottomSheet bottomSheet = AddToCartBottomSheet.newInstance(viewModel.getSelectedProducts());
        bottomSheet.show(fragmentTransaction, null);
    }

    /**
     * Returns true only when the row above position is a header and the row after it is either
     * past the end or another header, meaning the product is alone in its group.
     */
    private boolean isSectionEmptyAt(UserListProductAdapter userListProductAdapter, int position) {
        if (userListProductAdapter.isHeader(position - 1)) {
            int next = position + 1;
            return next == userListProductAdapter.getItemCount() || (next < userListProductAdapter.getItemCount() && userListProductAdapter.isHeader(next));
        }

        return false;
    }

    private void addItemDecoration() {
        // The divider decoration is added once, from onCreate.
        binding.recyclerView.addItemDecoration(new DividerDecoration(getResources()));
    }

    private void showSearchTooltip() {
        // With no stored tooltips, a new Tooltips object is created, marked as having shown the
        // search tooltip and stored. Otherwise the tooltip shows only if it is not yet marked, and
        // the stored object is marked and saved back, so it appears at most once per stored state.
        if (userSession.getTooltips() == null) {
            TooltipHelper.showTooltip(this, binding.cardView, R.string.click_here_to_start_adding_products, (int) getResources().getDimension(R.dimen.small), ViewTooltip.Position.BOTTOM);

            Tooltips tooltips = new Tooltips();
            tooltips.markSeen(TooltipEnum.SEARCH_TOOLTIP);
            userSession.setTooltips(tooltips);

        } else {
            if (!userSession.getTooltips().hasSeen(TooltipEnum.SEARCH_TOOLTIP)) {
                TooltipHelper.showTooltip(this, binding.cardView, R.string.click_here_to_start_adding_products, (int) getResources().getDimension(R.dimen.small), ViewTooltip.Position.BOTTOM);

                Tooltips tooltips = userSession.getTooltips();
                tooltips.markSeen(TooltipEnum.SEARCH_TOOLTIP);
                userSession.setTooltips(tooltips);
            }
        }
    }

    private void confirmClearList() {
        DialogUtils.showDialog(this, getString(R.string.clear_list_title), getString(R.string.clear_list_subtitle), getString(R.string.remove), getString(R.string.cancel), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming removes every row currently shown by passing them all to
                // removeProducts.
                removeProducts(getItems());
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void setClearMenuVisible(boolean visible) {
        getToolbar().getMenu().findItem(R.id.mi_clear).setVisible(visible);
    }

    @Override
    public BaseListAdapter<BaseUserListProduct> createAdapter() {
        return new UserListProductAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onAction(int code, Object data) {
        // Code 52 opens the cart: the regular cart for users who are not gold, and the bid cart
        // for gold users.
        if (code == 52) {
            if (! userSession.isGold()) {
                startActivity(CartActivity.createIntent(context));
            } else {
                startActivity(BidCartActivity.createIntent(context));
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_list_details;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Header
        if (getItem(position).getType() != 2) {
            // Both the holder and the product come from the same adapter position.
            ListProductHolder productHolder = (ListProductHolder) recyclerView.findViewHolderForAdapterPosition(position);
            UserListProduct product = (UserListProduct) getItem(position);

            switch (view.getId()) {
                case R.id.delete_card: deleteProduct(product, position); break;
                case R.id.image_add: {
                    // Only the add button plays the default animation before its count changes.
                    AnimationHelper.animateDefault(context, view); incrementQuantity(productHolder, product); break;
                }
                case R.id.image_minus: decrementQuantity(productHolder, product); break;
            }
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Code 35 with RESULT_OK reloads the view model. Code 34 is the search started from
        // onClick: its extra_product_list is converted with fromProducts and saved, and the list
        // reloads when the save succeeds.
        if (requestCode == 35) {
            if (resultCode == RESULT_OK) {
                viewModel.reload();
            }
        } else if (requestCode == 34) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    ArrayList listItems = (ArrayList) intent.getSerializableExtra("extra_product_list");
                    updateProducts(viewModel.fromProducts(listItems));
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK and an empty intent. ListsActivity started this screen
        // with code 33, so it reloads its lists on that result.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_to_cart: {
                showCartDialog();
                break;
            }
            case R.id.search_container: {
                // Search receives the list's category id and the ids of the products already
                // displayed, and it returns through code 34.
                startActivityForResult(SearchActivity.createIntentWithExtras(context, viewModel.getCategory().getId(), viewModel.getProductIds(adapter.getItems())), 34);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The list must be in the intent, since its name is read a few steps later.
        ListItem userList = (ListItem) getIntent().getParcelableExtra("extra_user_list");
        userSession = ViewModelModule.provideSessionViewModel(getApplication());
        binding = (HomeListBinding) getBinding();
        viewModel = ViewModelModule.provideListDetailsViewModel(this, userList);
        binding.setClickListener(this);
        binding.setViewModel(viewModel);
        setBackArrowDark(true);
        setToolbarTitle(userList.getName());
        // The menu is inflated before loadProducts so the clear item exists when the data observer
        // toggles it.
        inflateMenu(R.menu.list_products);
        loadProducts();
        observeCartState();
        showSearchTooltip();
        addItemDecoration();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clear asks for confirmation before anything is removed. Every item, clear included, is
        // still passed to the superclass, whose result is returned.
        if (item.getItemId() == R.id.mi_clear) confirmClearList();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onLoadMore() {

    }


}
