/*
 * Binds one Bulk quote row. onHolderCreated stores the binding and takes the currency and approved
 * flag from the holder extras, and sets flagB from the gold preference read in the constructor.
 * bindData then fills the layout per item, setting flagA for free-with-quote products and
 * disabling the row and its checkbox while the binding's checked variable is true.
 */
package me.codeline.toothpick.ui.bulk.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.BulkItemBinding;

public class BulkHolder extends CLHolder<Bulk> {


    private BulkItemBinding binding;
    private Currency currency;
    private boolean approved;
    private boolean isGold;


    public BulkHolder(ViewDataBinding binding) {
        super(binding);
        // Read once per holder from cached preferences; a missing key yields false.
        this.isGold = AppPreferences.getInstance(context)
                .getBoolean("cache_is_gold", false);

    }

    @Override
    public void bindData(Bulk data) {
        binding.setClickListener(this);
        binding.setBulk(data);
        binding.setCurrency(currency);
        // flagC is the approved state: an approved quote locks its rows (see isChecked below).
        binding.setFlagC(approved);

        // Example: an item whose product type equals the value of FREE_WITH_QUOTE_REQUEST_PRODUCT
        // gets flagA true, and any other type gets false.
        binding.setFlagA(data.getProductType() == Bulk.Type.FREE_WITH_QUOTE_REQUEST_PRODUCT.getValue());
        binding.getRoot().setEnabled(!binding.isChecked());
        binding.checkBox.setEnabled(!binding.isChecked());
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (BulkItemBinding) getDataBinding();
        setClickSpanDuration(0);
        currency = (Currency) getExtras().getSerializable("extra_currency");
        approved = getExtras().getBoolean("extra_approved");
        // flagB hides the price, as gold users see no prices.
        binding.setFlagB(isGold);
    }
}
