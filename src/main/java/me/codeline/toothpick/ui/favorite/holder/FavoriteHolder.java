/*
 * Binds a favorite product row: the product itself, its price lines and two flags read once from
 * cached preferences when the holder is built. onHolderCreated stores the typed binding and the
 * Currency passed in the holder extras. bindData relies on both, so that hook must run first.
 * Prices come from the product's first price pair: a sale price above zero appears beside the
 * regular price, which is then struck through.
 */
package me.codeline.toothpick.ui.favorite.holder;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.util5.AppPreferences;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.user.Currency;

import app.binding.ProductItemBinding4;

import app.api.payload.CurrencyFormatter;
import app.api.payload.ValidationUtils;

public class FavoriteHolder extends CLHolder<Product> {

    private ProductItemBinding4 binding;
    private Currency currency;
    private boolean isGoldMember, isUniversityMember;

    public FavoriteHolder(ViewDataBinding binding) {
        super(binding);
        // The two flags are read when the holder is built, so a preference change only shows in
        // holders created after it. A missing key gives false.
        AppPreferences preferences = AppPreferences.getInstance(context);
        isGoldMember = preferences.getBoolean("cache_is_gold", false);
        isUniversityMember = preferences.getBoolean("cache_is_university", false);
    }

    private void setNormalPrice(TextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.darkGreen));
        // Clearing only the strike bit keeps the other paint flags. Reused rows need this, since a
        // row that was struck for one product could show the next one struck too.
        view.setPaintFlags(view.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
    }

    private void setStrikePrice(TextView view) {
        view.setTextColor(ContextCompat.getColor(context, R.color.priceColor));
        // OR-ing sets the strike bit and keeps any other paint flags already on the view.
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bindData(Product product) {
        binding.setProduct(product);
        bindPrices(binding, product);
        binding.setClickListener(this);
        // The gold flag feeds the binding's favorite value, and the university flag its available
        // value.
        binding.setFavorite(isGoldMember);
        binding.setAvailable(isUniversityMember);
        binding.executePendingBindings();
    }

    /**
     * Example: values {100, 80} show the symbol, a space and 80 in nameText, and the symbol, a
     * space and 100 struck through in valueText. With {100, 0}, only valueText shows 100, in
     * normal style. A product with an empty price list hides both text views.
     */
    protected void bindPrices(ProductItemBinding4 binding, Product product) {
        if (product.getPrices().size() > 0) {
            // One currency symbol span, sized to the caption dimension, is built once and reused
            // for both the sale text and the regular text.
            SpannableString symbol = CurrencyFormatter.formatCurrencySpan(currency, context.getResources().getDimension(R.dimen.text_caption_size));
            double[] values = ValidationUtils.getFirstPrices(product);
            double price = values[0];
            double priceOnSale = values[1];

            if (priceOnSale > 0) {
                CharSequence priceOnSaleText = TextUtils.concat(symbol, " ", CurrencyFormatter.formatPrice(priceOnSale, context.getResources().getDimension(R.dimen.text_caption_size)));
                binding.nameText.setText(priceOnSaleText);
                binding.nameText.setVisibility(View.VISIBLE);
                setStrikePrice(binding.valueText);
            } else {
                setNormalPrice(binding.valueText);
                binding.nameText.setVisibility(View.GONE);
            }

            // valueText always carries the regular price, whether it is struck through or not.
            CharSequence priceText = TextUtils.concat(symbol, " ", CurrencyFormatter.formatPrice(price, context.getResources().getDimension(R.dimen.text_caption_size)));
            binding.valueText.setText(priceText);
        } else {
            binding.valueText.setVisibility(View.GONE);
            binding.nameText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHolderCreated(View itemView) {
        binding = (ProductItemBinding4) getDataBinding();
        // The currency comes from the holder extras under "extra_currency", so it is fixed for the
        // life of this holder.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }

}
