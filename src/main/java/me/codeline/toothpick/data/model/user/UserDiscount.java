/*
 * Wraps a discount percentage value in a model and turns it into a localized message.
 */
package me.codeline.toothpick.data.model.user;

import android.content.Context;

import java.text.DecimalFormat;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.BaseModel;

public class UserDiscount extends BaseModel {
    private double discount;

    public UserDiscount(double discount) {
        super(1);
        this.discount = discount;
    }

    public double getDiscount() {
        return discount;
    }

    public String getDiscountMessage(Context context) {
        // Formats with at most two decimals and no trailing zeros, using the default locale's
        // symbols: 10.0 gives 10, 12.5 gives 12.5 and 7.456 gives 7.46.
        DecimalFormat df = new DecimalFormat("#.##");
        String discount = df.format(getDiscount());
        return String.format(context.getString(R.string.enjoy_percentage_off_on_your_order), discount);
    }
}
