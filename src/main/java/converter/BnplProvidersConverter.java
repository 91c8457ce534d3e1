/*
 * Turns a list of payment providers into one JSON string with a shared Gson, and turns that string
 * back into the list. Null passes through as null in both directions.
 */
package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

/**
 * Stores the user's buy-now-pay-later providers as one JSON text column.
 */
public class BnplProvidersConverter {

    static Gson gson = new Gson();

    public static String fromBnplProviders(List<PaymentProvider> providers) {
        if (providers == null) {
            return null;
        }
        return gson.toJson(providers);
    }

    public static List<PaymentProvider> toBnplProviders(String value) {
        if (value == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds PaymentProvider
        // objects and not generic maps.
        Type type = new TypeToken<List<PaymentProvider>>() {
        }.getType();
        return gson.fromJson(value, type);
    }
}
