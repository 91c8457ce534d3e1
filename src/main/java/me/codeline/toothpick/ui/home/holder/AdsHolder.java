/*
 * Shows an ad banner in a list row. onHolderCreated caches the holder's data binding once, and
 * each bindData hands the banner to it and flushes the binding at once, so a reused row shows the
 * new banner in the same pass.
 */
package me.codeline.toothpick.ui.home.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import home.ads.AdBanner;

import me.codeline.library.list.holder.CLHolder;

import app.binding.DataSourceBinding;

public class AdsHolder extends CLHolder<AdBanner> {

    private DataSourceBinding binding;

    public AdsHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(AdBanner banner) {
        binding.setDataSource(banner);
        binding.executePendingBindings();
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (DataSourceBinding) getDataBinding();
    }
}
