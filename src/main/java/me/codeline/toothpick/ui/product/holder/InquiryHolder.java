package me.codeline.toothpick.ui.product.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.Inquiry;

import app.binding.InquiryBinding3;

/**
 * Binds an Inquiry to its row and makes the holder the row's click listener. Pending bindings are
 * executed right away so a recycled row shows the new inquiry immediately.
 */
public class InquiryHolder extends CLHolder<Inquiry> {

    private InquiryBinding3 binding;

    public InquiryHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(Inquiry inquiry) {
       binding.setInquiry(inquiry);
       binding.setClickListener(this);
       binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (InquiryBinding3) getDataBinding();
    }
}
