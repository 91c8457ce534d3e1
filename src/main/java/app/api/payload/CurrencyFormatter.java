/*
 * Turns a currency symbol and prices into SpannableStrings for display; only the symbol gets a
 * size span, while prices are plain text built from a grouping decimal pattern.
 */
package app.api.payload;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.text.DecimalFormat;
import java.text.Format;

import me.codeline.toothpick.data.model.user.Currency;

public class CurrencyFormatter {

    public static SpannableString formatCurrencySpan(Currency currency, double sizeRatio) {

        SpannableString currencySpan = new SpannableString(currency.getSymbol());
        // The ratio is cast to int and used as an absolute size in pixels, so 14.9 becomes 14; the
        // span covers the whole symbol.
        currencySpan.setSpan(new AbsoluteSizeSpan( (int) sizeRatio), 0, currency.getSymbol().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return currencySpan;
    }

    public static SpannableString formatPrice(double checkoutItemPrice, double sizeRatio) {

        // Groups thousands and keeps at most two fraction digits without trailing zeros, so 1234.5
        // gives 1,234.5 and 12.50 gives 12.5.
        Format df = new DecimalFormat("###,###.##");

        String formatPrice;
        // -0.0 compares equal to 0, so it takes the else branch and prints as 0 instead of -0.
        if(checkoutItemPrice != 0) {

            formatPrice = df.format(checkoutItemPrice);
        }else {

            formatPrice = df.format(Double.valueOf("0"));
        }

        SpannableString priceSpan = new SpannableString(formatPrice);

        return priceSpan;
    }

    public static SpannableString formatPriceOptional(double checkoutItemPrice, double sizeRatio, Boolean Optimizing) {

        Format df    = new DecimalFormat("###,###.##");
        String formatPrice;
        if(checkoutItemPrice != 0) {

            formatPrice = df.format(checkoutItemPrice);
        }else {

            formatPrice = df.format(Double.valueOf("0"));
        }

        SpannableString priceSpan = new SpannableString(formatPrice);

        return priceSpan;
    }
}
