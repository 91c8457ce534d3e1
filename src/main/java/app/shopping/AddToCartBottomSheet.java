/*
 * Bottom sheet that lists products passed in as arguments and submits the checked ones, as bids
 * for a gold session or as a cart otherwise. onCreate obtains the session and list view models.
 * onSheetShown then reads the product list from the arguments, hands it to the view model and a
 * new adapter, and binds the layout. Item clicks change a product's checked flag or quantity in
 * place, and the continue button submits the view model's current selection. On success the host
 * activity receives action 52 and the sheet closes; on failure an error dialog appears.
 */
package app.shopping;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.firebase.ui.auth.R;

import java.util.ArrayList;

import app.adapter2.UserListProductAdapter;
import app.api.payload.StickyHeaderDecoration;
import app.api.payload.ViewModelModule;
import app.binding.ListStateBinding;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import app.util.AnimationHelper;
import app.viewmodel.form.UserListViewModel;
import base.BaseFragment;
import app.listener.ActionListener;
import app.listener.ActionListener2;
import decoration.DividerDecoration;
import me.codeline.toothpick.data.model.lists.BaseUserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.ui.lists.holder.CartListProductHolder;
import app.result.Resource;

public class AddToCartBottomSheet extends BaseFragment
        implements View.OnClickListener, ActionListener2 {
    /**
     * Set in onAttach by casting the host context, so the host activity has to implement
     * ActionListener or the cast throws.
     */
    private ActionListener listener;

    private ListStateBinding binding;
    private SessionViewModel sessionManager;
    private UserListViewModel viewModel;

    private UserListProductAdapter adapter;

    /**
     * Stores the list as a Serializable under extra_user_list_product; onSheetShown reads it back
     * with the same key.
     */
    public static AddToCartBottomSheet newInstance(ArrayList<BaseUserListProduct> userProducts) {
        AddToCartBottomSheet fragment = new AddToCartBottomSheet();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_user_list_product", userProducts);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs after onCreate, so viewModel and sessionManager are already available. The parent's
     * background is made transparent so only the sheet's own layout background shows. Without
     * arguments no products are set and no adapter is created.
     */
    @Override
    public void onSheetShown(final View view) {
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        binding = (ListStateBinding) getBinding();

        if (getArguments() != null) {
            ArrayList<BaseUserListProduct> userProducts = (ArrayList<BaseUserListProduct>)
                    getArguments().getSerializable("extra_user_list_product");
            // The view model gets the list so that the selection queries in the confirm methods
            // and in onItemClick can read the products.
            viewModel.setProducts(userProducts);

            setupAdapter(userProducts);
        }

        binding.setListState(viewModel);
        binding.setClickHandler(this);
    }


    @Override
    public int getLayoutId() {
        return me.codeline.toothpick.R.layout.fragment_add_to_cart_bottom_sheet;
    }


    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }


    /**
     * The bottom-sheet theme must be set here, before the dialog is created. The view models are
     * fetched here as well, because onSheetShown and the click handlers use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, me.codeline.toothpick.R.style.CustomBottomSheetDialogTheme);
        sessionManager = ViewModelModule.provideSessionViewModel(getActivity().getApplication());
        viewModel = ViewModelModule.provideUserListViewModel(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            listener = (ActionListener) context;
        }
    }

    /**
     * Continue submits bids for gold sessions and a cart otherwise. Both paths share the same
     * refreshing, success and error handling.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case me.codeline.toothpick.R.id.close:
                dismiss();
                break;

            case me.codeline.toothpick.R.id.continue_btn:
                if (sessionManager.isGold()) {
                    confirmAddToCart();
                } else {
                    confirmAddToList();
                }
                break;
        }
    }

    /**
     * The type check runs before the casts below. Every other item is treated as a UserListProduct
     * shown in a CartListProductHolder, which findViewHolderForAdapterPosition returns only while
     * that row is laid out.
     */
    @Override
    public void onItemClick(View view, int position) {
        BaseUserListProduct model = adapter.getItem(position);
        // Item tipe 2 tidak dapat diubah
        if (model.getType() == 2) return;

        final CartListProductHolder holder = (CartListProductHolder)
                binding.recyclerView.findViewHolderForAdapterPosition(position);
        UserListProduct userListProduct = (UserListProduct) adapter.getItem(position);

        switch (view.getId()) {
            case R.id.checkbox:
                // Copies the checkbox state, which the view has already toggled by the time of the
                // click, into the product's checked flag.
                if (holder.getProductBinding().checkBox.isChecked()) {
                    userListProduct.setChecked(true);
                } else {
                    userListProduct.setChecked(false);
                }

                if (sessionManager.isGold()) {
                    viewModel.getSelectedBidProducts();
                } else {
                    viewModel.getSelectedCartProducts();
                }
                break;

            case me.codeline.toothpick.R.id.image_minus:
                decrementQuantity(holder, userListProduct);
                break;

            case me.codeline.toothpick.R.id.image_add:
                AnimationHelper.animateDefault(getContext(), view);
                incrementQuantity(holder, userListProduct);
                break;
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    /**
     * The adapter gets the gold flag and currency before it is attached to the vertical list. The
     * decorations are added afterwards because the sticky header needs the adapter.
     */
    private void setupAdapter(ArrayList<BaseUserListProduct> userProducts) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                getContext(),LinearLayoutManager.VERTICAL, false));

        adapter = new UserListProductAdapter(userProducts, true);
        adapter.setItemClickListener(this);
        adapter.setGold(sessionManager.isGold());
        adapter.setCurrency(sessionManager.getCurrency());

        binding.recyclerView.setAdapter(adapter);
        setupRecyclerView();
    }

    /**
     * Each call adds another sticky-header decoration bound to the current adapter and another
     * divider, so this runs once per adapter setup.
     */
    private void setupRecyclerView() {
        binding.recyclerView.scheduleLayoutAnimation();
        binding.recyclerView.addItemDecoration(
                new StickyHeaderDecoration(binding.recyclerView, adapter));
        binding.recyclerView.addItemDecoration(new DividerDecoration(getResources()));
    }

    /**
     * Shows the refreshing state, submits the selected bid products and observes the result with
     * this fragment as lifecycle owner. Refreshing is cleared on both outcomes. On success, action
     * 52 is sent and the sheet dismissed only when a listener is present. On failure the error's
     * localized message is shown and the sheet stays open.
     */
    private void confirmAddToCart() {
        viewModel.setRefreshing(true);

        viewModel.submitBids(viewModel.getSelectedBidProducts())
                .observe(this, new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> object) {
                        if (object.isSuccess()) {
                            viewModel.setRefreshing(false);
                            if (listener != null) {
                                listener.onAction(52, null);
                                dismiss();
                            }
                        } else {
                            viewModel.setRefreshing(false);
                            ErrorDialogs.showErrorDialog(
                                    getActivity(), object.getError().getLocalizedMessage(), "");
                        }
                    }
                });
    }

    /**
     * Same flow as confirmAddToCart, but it sends the selected cart products through submitCart.
     */
    private void confirmAddToList() {
        viewModel.setRefreshing(true);

        viewModel.submitCart(viewModel.getSelectedCartProducts())
                .observe(this, new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> object) {
                        if (object.isSuccess()) {
                            viewModel.setRefreshing(false);
                            if (listener != null) {
                                listener.onAction(52, null);
                                dismiss();
                            }
                        } else {
                            viewModel.setRefreshing(false);
                            ErrorDialogs.showErrorDialog(
                                    getActivity(), object.getError().getLocalizedMessage(), "");
                        }
                    }
                });
    }

    /**
     * Starts from the number shown in countText rather than from the model. For example, text "3"
     * gives 4, which is written to both the text and the product. Both writes are skipped when the
     * new value already equals the stored quantity.
     */
    private void incrementQuantity(CartListProductHolder holder, UserListProduct userListProduct) {
        int origQty = userListProduct.getQuantity();
        int qty = Integer.parseInt(holder.getProductBinding().countText.getText().toString()) + 1;
        if (origQty != qty) {
            holder.getProductBinding().countText.setText(String.valueOf(qty));
            userListProduct.setQuantity(qty);
        }
    }

    /**
     * Text "1" gives 0, which is shown and stored. Text "0" gives -1, which fails the qty >= 0
     * check, so neither the text nor the product changes.
     */
    private void decrementQuantity(CartListProductHolder holder, UserListProduct userListProduct) {
        int origQty = userListProduct.getQuantity();
        // The quantity can go down to zero but not below.
        int qty = Integer.parseInt(holder.getProductBinding().countText.getText().toString()) - 1;
        if (origQty != qty && qty >= 0) {
            holder.getProductBinding().countText.setText(String.valueOf(qty));
            userListProduct.setQuantity(qty);
        }
    }
}
