/*
 * Bottom sheet that lists promo codes for a parent fragment to choose from. newInstance stores the
 * list in arguments. onSheetShown binds the layout, builds the adapter from that list and looks up
 * the parent fragment as the ActionListener. Tapping a row's container reports the chosen code's
 * name to that listener and dismisses. The cancel control only dismisses.
 */
package app.ui.sheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.promocode.PromoCode;

import app.binding.TitledListBinding;

import base.BaseFragment;

import app.listener.ActionListener;
import app.listener.ItemClickListener;

import app.ui.adapter.PromoCodeAdapter;

public class PromoCodeBottomSheet extends BaseFragment implements ItemClickListener,
        View.OnClickListener {

    private PromoCodeAdapter adapter;
    private TitledListBinding binding;
    /**
     * Taken from getParentFragment, so the sheet must be shown as a child of a fragment that
     * implements ActionListener. Shown directly from an activity it is null, and a row tap then
     * throws NullPointerException.
     */
    private ActionListener parentListener;

    public static PromoCodeBottomSheet newInstance(List<PromoCode> promoCodeList) {
        PromoCodeBottomSheet mFragment = new PromoCodeBottomSheet();
        Bundle mBundle = new Bundle();
        // The list's runtime class must be Serializable, for example an ArrayList, or this cast
        // throws ClassCastException.
        mBundle.putSerializable("extra_promocode", (Serializable) promoCodeList);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    private void setupAdapter(List<PromoCode> promoCodeList) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        adapter = new PromoCodeAdapter(promoCodeList);
        adapter.setItemClickListener(this);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_promocode_bottom_sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_sheet:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps reported with the container id select a code; clicks from other views in the
        // row are ignored.
        switch (view.getId()) {
            case R.id.favorite_product_container:
                PromoCode mProduct = adapter.getItem(position);
                // Only the code's name is passed to the listener, not the PromoCode object.
                parentListener.onAction(59, mProduct.getName());
                dismiss();
                break;
        }

    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(@NonNull View bv, float slideOffset) { }

    @Override
    public void onStateChanged(@NonNull View bv, int newState) { }

    @Override
    public void onSheetShown(View view) {
        View parent = (View) view.getParent();
        parent.setBackgroundColor(Color.TRANSPARENT);
        binding = (TitledListBinding) getBinding();
        binding.setClickListener(this);

        if (getArguments() != null) {
            setupAdapter((List<PromoCode>) getArguments().getSerializable("extra_promocode"));
        }

        // Assigned after the adapter is attached but before any row tap can arrive, so onItemClick
        // always sees it set.
        parentListener = (ActionListener) getParentFragment();
    }


}
