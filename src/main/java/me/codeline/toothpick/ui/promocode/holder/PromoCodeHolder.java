package me.codeline.toothpick.ui.promocode.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.PromoCodeBinding3;
import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.promocode.PromoCode;

/**
 * One promo code of the promo code list (view_promo_code); a tap on its container is reported to
 * the list with the container view.
 */
public class PromoCodeHolder extends CLHolder<PromoCode> {

    private PromoCodeBinding3 binding;

    public PromoCodeHolder(ViewDataBinding binding) {
        super(binding);
        // The cast means this holder only works with the view_promo_code binding.
        this.binding = (PromoCodeBinding3) binding;
    }

    @Override
    public void bindData(PromoCode promoCode) {
        binding.setPromoCode(promoCode);
        // The holder is the layout's click listener, so a tap on the container goes through
        // CLHolder to the list.
        binding.setClickListener(this);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
    }
}
