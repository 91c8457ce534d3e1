/*
 * Binds an AlgoliaProduct into a list-style search row and hosts the two static price helpers that
 * AutocompleteProductHolder also calls. Products get a converted first price unless the cached
 * gold flag hides it, inquiries show their type string, and the title bolds the first highlighted
 * value. onHolderCreated loads the binding, currency, rates and VAT, and must run before bindData.
 */
package me.codeline.toothpick.ui.search.holder;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.AlgoliaProductItemBinding2;

public class ListAutocompleteProductHolder extends CLHolder<AlgoliaProduct> {

    private AlgoliaProductItemBinding2 binding3;
    private final boolean isGold;
    private Currency currency;
    private Map<Integer, Double> rates;
    private double vat;

    /**
     * vatRate is a percentage: 200 with 5 gives 200 × 1.05 = 210, and 0 returns net unchanged.
     */
    public static double addVat(double net, double vatRate) {
        return net * (1 + vatRate / 100.0);
    }

    /**
     * Looks the supplier up by its boxed id; e.g. with {7=1.5}, supplier 7 gives 1.5 and supplier
     * 8 gives the fallback.
     */
    public static double rateFor(Map<Integer, Double> rateMap, int supplierId, double fallback) {
        if (rateMap.containsKey(supplierId)) return rateMap.get(supplierId);
        return fallback;
    }

    public ListAutocompleteProductHolder(ViewDataBinding binding){
        super(binding);
        this.isGold = AppPreferences.getInstance(context).getBoolean("cache_is_gold", false);
    }

    /**
     * Only the first price entry is used: price times supplier rate, then VAT, appended to the
     * currency symbol as an unformatted double. Rows that are neither products nor inquiries are
     * left unchanged.
     */
    private void bindPriceText(AlgoliaProduct algoliaProduct){
        if (algoliaProduct.isProduct()) {
            if (!isGold) {
                if (algoliaProduct.getPrices() != null && algoliaProduct.getPrices().size() > 0) {
                    double rate = rateFor(rates, algoliaProduct.getSupplierId(), 1.0);
                    double converted = algoliaProduct.getPrices().get(0).getPrice() * rate;
                    converted = addVat(converted, vat);
                    binding3.priceText.setText(currency.getSymbol() + converted);
                }
            } else binding3.priceText.setVisibility(View.GONE);
        } else if (algoliaProduct.isInquiry()) {
            // Made visible explicitly because a recycled row may have been hidden by the gold
            // branch.
            binding3.priceText.setVisibility(View.VISIBLE);
            binding3.priceText.setText(algoliaProduct.getType());
        }
    }

    @Override
    public void bindData(AlgoliaProduct algoliaProduct){
        binding3.setAlgoliaProduct(algoliaProduct);
        binding3.setClickListener(this);
        bindPriceText(algoliaProduct);
        // The highlighted result is read with no empty check, so it must hold at least one value
        // with at least one entry.
        highlightMatches(binding3.titleText, algoliaProduct.getName().get(0), algoliaProduct.getHighlightedSearchResult().getValues().get(0).getValues().get(0));
        binding3.executePendingBindings();
    }

    public AlgoliaProductItemBinding2 getBinding() {
        return binding3;
    }


    /**
     * Same as the other holder: text is matched literally and case-insensitively, and matches are bolded.
     */
    public void highlightMatches(TextView textView, String searchText, String text) {

        SpannableStringBuilder builder = new SpannableStringBuilder(searchText);
        Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(searchText);
        while (matcher.find()) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setText(builder);

    }


    @Override
    public void onHolderCreated(View view) {
        // The extras keys match those read by AutocompleteProductHolder.
        binding3 = (AlgoliaProductItemBinding2) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        rates    = (Map<Integer, Double>) getExtras().getSerializable("extra_supplier_rate");
        vat      = getExtras().getDouble("extra_country_vat");
    }

}
