/*
 * Shows the cart and sends each change to the server, then reloads. CartViewModel supplies the
 * grouped rows and the result state, while CartViewModel2 sets quantities. Row taps change a
 * quantity, remove a product or open its details, and clear sends the current rows in one request.
 * Checkout fetches a Checkout and places CheckoutFragment over the list in frame_container. Each
 * successful change reloads the whole cart rather than editing rows locally, so rows and totals
 * are rebuilt from the server's answer.
 */
package me.codeline.toothpick.ui.cart.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;

import app.api.payload.ResultObserver;
import app.api.payload.ViewModelModule;
import app.base2.ToolbarActivity;
import app.binding.CartBinding;
import app.cart.adapter.CartAdapter;
import app.listener.ActionListener;
import app.listener.ActionListener2;
import app.network2.ErrorDialogs;
import app.session.SessionViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.cart.Cart;
import me.codeline.toothpick.data.model.cart.CartData;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.checkout.Checkout;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.cart.CartViewModel;
import me.codeline.toothpick.ui.cart.holder.CartProductHolder;
import me.codeline.toothpick.ui.checkout.CheckoutFragment;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import shop.CartViewModel2;

/**
 * The cart (layout activity_cart): the cart's products grouped by supplier, with plus/minus and
 * remove on each row, "clear" to empty the cart, and checkout, which opens the checkout in the
 * screen's frame. Closing the screen returns RESULT_OK so the caller refreshes its cart count.
 */
public class CartActivity extends ToolbarActivity implements ActionListener2, ActionListener {

    private CartBinding binding;
    private CartViewModel viewModel;
    /**
     * Used only for quantity changes; removals and clearing go through viewModel.submitCart.
     */
    private CartViewModel2 cartUpdater;
    private CartAdapter adapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, CartActivity.class);
    }

    /**
     * Alias of createIntent for callers that use the newIntent name.
     */
    public static Intent newIntent(Context context) {
        return createIntent(context);
    }

    private void showCart(CartData data) {
        adapter.setItems(viewModel.groupCartProducts(data));
        // The threshold is inclusive: a total of 20 with free delivery above 20 qualifies, while
        // 19.5 does not.
        viewModel.setFreeDelivery(data.getTotal() >= data.getFreeDeliveryAbove());
    }

    private void onResultChanged(BaseResultViewModel.ResultState state) {
        if (!state.isLoading()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        if (state.getException() != null) {
            ErrorDialogs.handleError(this, state.getException());
        }
    }

    /**
     * Reloads the cart once the server has taken a change.
     */
    private ResultObserver<String> reloadOnSuccess() {
        // A new observer is made for each request, so each reload follows the call that triggered
        // it.
        return new ResultObserver<String>() {
            @Override
            public void onSuccess(String message) {
                viewModel.reload();
            }

            @Override
            public void onError(Exception e) {
                ErrorDialogs.handleError(CartActivity.this, e);
            }
        };
    }

    private void setQuantity(CartProduct item, int quantity) {
        // Sends the new absolute quantity, not a delta: plus on a row at 3 sends 4.
        cartUpdater.updateCart(item.getProductId(), quantity).observe(this, reloadOnSuccess());
    }

    private void removeProduct(CartProduct item) {
        // Posts a one-element JSON array of the product id; clearCart uses the same call with the
        // view model's cart JSON.
        viewModel.submitCart(new JSONArray().put(item.getProductId())).observe(this, reloadOnSuccess());
    }

    private void clearCart() {
        // An empty adapter sends nothing.
        if (adapter.getItemCount() == 0) {
            return;
        }
        // Hands the view model a copy of the rows now shown, made with new ArrayList so its list
        // is separate from the adapter's, then posts getCartJson.
        viewModel.takeProducts(new ArrayList<>(adapter.getItems()));
        viewModel.submitCart(viewModel.getCartJson()).observe(this, reloadOnSuccess());
    }

    private void checkout() {
        // Disabled while the checkout is fetched so repeated taps send one request; both outcomes
        // enable it again.
        binding.checkoutButton.setEnabled(false);
        viewModel.getCheckout().observe(this, new ResultObserver<Checkout>() {
            @Override
            public void onSuccess(Checkout checkout) {
                binding.checkoutButton.setEnabled(true);
                // replace puts the checkout over the list, and addToBackStack makes back return to
                // the cart instead of closing it.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, CheckoutFragment.newInstance(activity, checkout))
                        .addToBackStack(CheckoutFragment.class.getSimpleName())
                        .commit();
            }

            @Override
            public void onError(Exception e) {
                binding.checkoutButton.setEnabled(true);
                ErrorDialogs.handleError(CartActivity.this, e);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        Cart item = adapter.getItem(position);
        // Rows that are not CartProduct items ignore taps.
        if (!(item instanceof CartProduct)) {
            return;
        }
        CartProduct cartProduct = (CartProduct) item;
        int id = view.getId();
        if (id == R.id.image_add) {
            setQuantity(cartProduct, cartProduct.getQuantity() + 1);
        } else if (id == R.id.image_minus) {
            // Minus at quantity 1 removes the product instead of sending 0; at 3 it sends 2.
            if (cartProduct.getQuantity() > 1) {
                setQuantity(cartProduct, cartProduct.getQuantity() - 1);
            } else {
                removeProduct(cartProduct);
            }
        } else {
            // The holder is null when the row is not laid out, and then the tap falls through to
            // opening the product.
            RecyclerView.ViewHolder holder = binding.list.findViewHolderForAdapterPosition(position);
            if (holder instanceof CartProductHolder
                    && view == ((CartProductHolder) holder).getProductBinding().deleteButton) {
                removeProduct(cartProduct);
            } else if (cartProduct.getProduct() != null) {
                startActivity(ProductDetailsActivity.newIntent(activity, cartProduct.getProduct(), position, false));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == binding.checkoutButton) {
            checkout();
        } else if (view == binding.clearButton) {
            clearCart();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cart;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // While the checkout is on the back stack, back only pops it; the result is set only once
        // the list itself is showing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // Returns RESULT_OK even when nothing changed, so the caller refreshes its count every
        // time.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session's currency goes to both the layout binding and the adapter.
        SessionViewModel session = ViewModelModule.provideSessionViewModel(getApplication());
        viewModel = ViewModelModule.provideCartViewModel(this);
        cartUpdater = ViewModelModule.getCartViewModel(this);

        binding = (CartBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.setCurrency(session.getCurrency());
        binding.setClick(this);
        setBackArrowDark(true);
        setToolbarTitle(getString(R.string.cart));

        adapter = new CartAdapter(new ArrayList<>());
        adapter.setCurrency(session.getCurrency());
        adapter.setListener(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.reload());

        // Each new CartData replaces all rows and recomputes free delivery.
        viewModel.getCartData().observe(this, new Observer<CartData>() {
            @Override
            public void onChanged(CartData data) {
                showCart(data);
            }
        });
        // Result states stop the swipe spinner once loading ends and report any exception they
        // carry.
        viewModel.getResult().observe(this, this::onResultChanged);
    }
}
