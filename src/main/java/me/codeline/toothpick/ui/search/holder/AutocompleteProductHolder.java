/*
 * Binds one AlgoliaProduct search hit into an autocomplete row. It puts the product in the data
 * binding, marks the row selected for bundle-type hits and bolds the matched part of the first
 * name. It also writes a price line unless the cached gold flag is set. The constructor reads that
 * flag from AppPreferences, and onHolderCreated loads the binding, currency, supplier rates and
 * VAT from the holder extras. bindData needs both to have run. Prices are converted with
 * ListAutocompleteProductHolder.rateFor and addVat before display.
 */
package me.codeline.toothpick.ui.search.holder;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.api.payload.CurrencyFormatter;
import app.api.payload.ValidationUtils;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.search.AlgoliaProduct;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.AlgoliaProductItemBinding;

public class AutocompleteProductHolder extends CLHolder<AlgoliaProduct> {

    private AlgoliaProductItemBinding binding2;
    private boolean isUniversity;
    /**
     * Read once at construction; when true bindData skips bindPrices, so the price views keep
     * whatever state the layout or a previous bind left them in.
     */
    private boolean isGold;
    private Currency currency;
    /**
     * Maps a supplier id to the multiplier applied to each of that supplier's prices; a supplier
     * with no entry uses 1.0.
     */
    private Map<Integer, Double> rates;
    /**
     * VAT as a percentage passed to addVat, so 15 multiplies prices by 1.15 and 0 leaves them
     * unchanged.
     */
    private double vat;

    public AutocompleteProductHolder(ViewDataBinding binding) {
        super(binding);
        AppPreferences uiPrefs = AppPreferences.getInstance(context);
        this.isGold = uiPrefs.getBoolean("cache_is_gold", false);
        this.isUniversity = uiPrefs.getBoolean("cache_is_university", false);
    }

    /**
     * Shows the effective price in dark green and explicitly clears strike-through, since a
     * recycled row may still carry the flag from an earlier bind.
     */
    private void applySpannedPrice(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.darkGreen));
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Marks the base price as superseded by a hot price: price colour, with strike-through OR-ed
     * into the existing paint flags.
     */
    private void checkoutPlainPrice(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, R.color.priceColor));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bindData(AlgoliaProduct algoliaProduct){
        binding2.setProduct(algoliaProduct);
        // True only when the hit's type string equals the bundle type value; a null type gives
        // false.
        binding2.setIsSelected(Product.Type.BUNDLE.getValue().equals(algoliaProduct.getType()));
        binding2.setClickListener(this);

        if (!isGold) bindPrices(binding2, algoliaProduct);
        // Takes the first entry of the first highlighted value, or an empty string when the result
        // is null or either list is empty; an empty pattern yields only zero-length matches, so
        // nothing is bolded.
        String highlightedResult = algoliaProduct.getHighlightedSearchResult() != null
                && !algoliaProduct.getHighlightedSearchResult().getValues().isEmpty()
                && !algoliaProduct.getHighlightedSearchResult().getValues().get(0).getValues().isEmpty()
                ? algoliaProduct.getHighlightedSearchResult().getValues().get(0).getValues().get(0) : "";
        highlightMatches(binding2.objectID, algoliaProduct.getName().get(0), highlightedResult);
        binding2.executePendingBindings();
    }







    /**
     * Bolds every case-insensitive match of text inside searchText. text is matched literally,
     * so characters such as "(" or "+" are treated as plain characters.
     */
    public void highlightMatches(TextView textView, String searchText, String text) {

        SpannableStringBuilder builder = new SpannableStringBuilder(searchText);
        Pattern pattern = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE);

        Matcher matcher = pattern.matcher(searchText);
        // Each non-overlapping match gets its own bold span; for "Floss Floss" and "floss" the
        // spans cover 0 to 5 and 6 to 11.
        while (matcher.find()) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        textView.setText(builder);

    }


    /**
     * Indexes 0 to 3 of the range array are read as minimum, maximum, minimum hot and maximum hot.
     * Each is multiplied by the supplier rate and then grossed up by VAT, e.g. 100 at rate 1.2
     * with VAT 15 gives 120 and then 138. algoliaItemName receives the hot price and
     * algoliaPriceText the minimum price.
     */
    protected void bindPrices(AlgoliaProductItemBinding binding, AlgoliaProduct product) {
        if (product.getPrices().size() > 0) {

            SpannableString spannable = CurrencyFormatter.formatCurrencySpan(currency, context.getResources().getDimension(R.dimen.text_caption_size));
            double rate = ListAutocompleteProductHolder.rateFor(rates, product.getSupplierId(), 1.0);
            double[] info = ValidationUtils.getPriceRangeAlgolia(product);
            double minPrice = ListAutocompleteProductHolder.addVat(info[0] * rate, vat);
            double maxPrice = ListAutocompleteProductHolder.addVat(info[1] * rate, vat);
            double minHot = ListAutocompleteProductHolder.addVat(info[2] * rate, vat);
            double maxHot = ListAutocompleteProductHolder.addVat(info[3] * rate, vat);

            // 1. fixed-price product (min == max)
            if (minPrice == maxPrice) {
                if (maxHot > 0) {
                    CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ",
                            (CharSequence) CurrencyFormatter.formatPrice(maxHot, context.getResources().getDimension(R.dimen.text_caption_size)));
                    binding.algoliaItemName.setText(cs);
                    binding.algoliaItemName.setVisibility(View.VISIBLE);
                    checkoutPlainPrice(binding.algoliaPriceText);
                } else {
                    applySpannedPrice(binding.algoliaPriceText);
                    binding.algoliaItemName.setVisibility(View.GONE);
                }
            // 2. range, at least one hot price
            } else if (minHot > 0 || maxHot > 0) {
                CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ",
                        (CharSequence) CurrencyFormatter.formatPrice(maxHot, context.getResources().getDimension(R.dimen.text_caption_size)));
                binding.algoliaItemName.setText(cs);
                binding.algoliaItemName.setVisibility(View.VISIBLE);
                checkoutPlainPrice(binding.algoliaPriceText);
            } else {
                applySpannedPrice(binding.algoliaPriceText);
                binding.algoliaItemName.setVisibility(View.GONE);
            }

            // Runs after every branch, so algoliaPriceText always holds the converted minimum
            // price when prices exist.
            CharSequence cs = TextUtils.concat((CharSequence) spannable, (CharSequence) " ",
                    (CharSequence) CurrencyFormatter.formatPrice(minPrice, context.getResources().getDimension(R.dimen.text_caption_size)));
            binding.algoliaPriceText.setText(cs);
            binding.algoliaPriceText.setVisibility(View.VISIBLE);

        } else {
            binding.algoliaPriceText.setVisibility(View.GONE);
            binding.algoliaItemName.setVisibility(View.GONE);
        }
    }

    /**
     * The rate map is an unchecked cast, so the extras must hold a Map keyed by Integer supplier
     * id.
     */
    @Override
    public void onHolderCreated(View view) {
        binding2 = (AlgoliaProductItemBinding) getDataBinding();
        currency = (Currency) getExtras().getSerializable("extra_currency");
        rates    = (Map<Integer, Double>) getExtras().getSerializable("extra_supplier_rate");
        vat      = getExtras().getDouble("extra_country_vat");
    }
}
