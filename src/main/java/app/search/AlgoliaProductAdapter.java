package app.search;

import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.search.holder.AutocompleteProductHolder;
import me.codeline.toothpick.ui.search.holder.ListAutocompleteProductHolder;

import app.adapter.BaseListAdapter;

/**
 * Text search hits. When the search adds products to a shopping list, each hit has a checkbox
 * (ListAutocompleteProductHolder); otherwise it is a plain result row. Prices are shown in the
 * user's currency, converted with the supplier's rate and the country's VAT.
 */
public class AlgoliaProductAdapter extends BaseListAdapter<AlgoliaProduct> {

    private final boolean listMode;
    private Currency currency;
    /**
     * Never null, since setSupplierRates replaces null with an empty map.
     */
    private Map<Integer, Double> supplierRates = new HashMap<>();
    private double countryVat;

    public AlgoliaProductAdapter(List<AlgoliaProduct> items, boolean listMode) {
        super(items);
        this.listMode = listMode;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // viewType is ignored; in a given mode every row uses the same holder.
        return listMode ? ListAutocompleteProductHolder.class : AutocompleteProductHolder.class;
    }

    @Override
    public boolean isBindingEnabled() {
        return true;
    }

    /**
     * Adds the hits of a further page of the same query.
     */
    public synchronized void appendItems(List<AlgoliaProduct> data) {
        // With nothing to add, no empty range is notified.
        if (data == null || data.isEmpty()) {
            return;
        }
        // New rows start at the old size: with 20 items and 5 new ones, positions 20 to 24 are
        // notified.
        int start = getItems().size();
        getItems().addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * Shows the hits of a new query in place of the old ones.
     */
    public synchronized void replaceItems(List<AlgoliaProduct> data) {
        // Every row changes, so one full refresh is sent instead of a range.
        getItems().clear();
        if (data != null) {
            getItems().addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setSupplierRates(Map<Integer, Double> supplierRates) {
        this.supplierRates = supplierRates == null ? new HashMap<>() : supplierRates;
    }

    public void setCountryVat(double countryVat) {
        this.countryVat = countryVat;
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_currency", currency);
        // A Bundle needs a Serializable, so a map that is not one is copied into a HashMap.
        bundle.putSerializable("extra_supplier_rate", supplierRates instanceof Serializable
                ? (Serializable) supplierRates : new HashMap<>(supplierRates));
        // Stays 0 if setCountryVat was never called.
        bundle.putDouble("extra_country_vat", countryVat);
        return bundle;
    }
}
