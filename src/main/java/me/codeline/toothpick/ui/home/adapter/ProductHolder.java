/*
 * Sizes a product card in the home list from its data binding once the holder is created. It
 * stores the adapter, a bound position and an action listener passed in through the holder
 * interface. onHolderCreated casts the binding, hands it a main-thread Handler, and sets the card
 * width from the screen width.
 */
package me.codeline.toothpick.ui.home.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.util.DisplayUtils;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.home.ProductHome;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.ProductDetailBinding3;

public class ProductHolder extends me.codeline.toothpick.ui.main.holder.ProductHolder implements AdapterAwareHolder<ProductHome> {

    private ProductDetailBinding3 binding22;
    /**
     * Created on the main looper and handed to the binding in onHolderCreated, so anything posted
     * through it runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Receives the adapter passed to attachAdapter.
     */
    private ItemAdapter<ProductHome> clickListener;
    /**
     * Receives the listener passed to setClickListener.
     */
    private ItemActionListener<ProductHome> longClickListener;
    private int position;


    public ProductHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void attachAdapter(ItemAdapter<ProductHome> adapter){
        this.clickListener=adapter;
    }

    @Override
    public void bindPosition(int position) {
        this.position=position;
    }

    @Override
    public void setClickListener(ItemActionListener<ProductHome> listener) {
        this.longClickListener=listener;
    }

    @Override
    public void onHolderCreated(View itemView) {
        super.onHolderCreated(itemView);
        // The cast requires the holder to be built with a ProductDetailBinding3; any other binding
        // type throws ClassCastException here.
        binding22 = (ProductDetailBinding3) getDataBinding();
        binding22.setHandler(handler);
        // All sizing is skipped when the root has no layout params yet, leaving the card at its
        // inflated size.
        if (binding22.getRoot().getLayoutParams() != null) {
            if (binding22.badgeImage.getContext().getResources().getBoolean(R.bool.isLarge)) {
                // The context is cast to Activity to read the screen width; for example a 1080 px
                // screen gives 270 px cards on large layouts and 540 px otherwise.
                binding22.getRoot().getLayoutParams().width = DisplayUtils.getScreenWidth((Activity) binding22.badgeImage.getContext()) / 4;
            } else {
                binding22.getRoot().getLayoutParams().width = DisplayUtils.getScreenWidth((Activity) binding22.badgeImage.getContext()) / 2;
            }

            binding22.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding22.badgeImage.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            float scale = itemView.getResources().getDisplayMetrics().density;
            // Converts 200 dp to pixels; at density 2.0 the container becomes 400 px wide.
            int margin = (int) (200 * scale);

            binding22.container.getLayoutParams().width = margin;
        }
    }
}
