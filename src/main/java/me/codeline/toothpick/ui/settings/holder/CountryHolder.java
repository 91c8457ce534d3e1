/*
 * Binds a Country to a list row: onHolderCreated casts and keeps the holder's data binding, and
 * bindData, which needs that to have run first, sets the country and flushes pending bindings at
 * once.
 */
package me.codeline.toothpick.ui.settings.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.CountryItemBinding;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.country.Country;

public class CountryHolder extends CLHolder<Country> {
    private CountryItemBinding countryBinding;
    public CountryHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Country item) {
        countryBinding.setCountry(item);
        countryBinding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View itemView) {
        countryBinding = (CountryItemBinding) getDataBinding();
    }
}
