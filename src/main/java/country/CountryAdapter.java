package country;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.ui.settings.holder.CountryHolder;

/**
 * The countries to choose from, one CountryHolder row each; a tap on a row is reported to the
 * item click listener.
 */
public class CountryAdapter extends BaseListAdapter<Country> {

    /**
     * The list is handed to BaseListAdapter as given; the picker starts it empty and fills it
     * later through setItems.
     */
    public CountryAdapter(List<Country> countries) {
        super(countries);
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return CountryHolder.class;
    }
}
