/*
 * Binds a PromoCode row and makes this holder its click listener. The binding is cast once in the
 * constructor, so onHolderCreated is left empty and bindData never meets a null binding.
 */
package me.codeline.toothpick.ui.checkout.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.promocode.PromoCode;

import app.binding.PromoCodeBinding;

public class FindPromocodeHolder extends CLHolder<PromoCode> {

    private PromoCodeBinding promocodeBinding;

    public FindPromocodeHolder(ViewDataBinding promocodeBinding) {
        super(promocodeBinding);
        this.promocodeBinding = (PromoCodeBinding) promocodeBinding;
    }

    @Override
    public void onHolderCreated(View itemView) {
    }

    @Override
    public void bindData(PromoCode item) {
        promocodeBinding.setPromoCode(item);
        promocodeBinding.setClickListener(this);
    }
}
