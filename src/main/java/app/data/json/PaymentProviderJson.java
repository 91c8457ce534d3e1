/*
 * Converts a list of PaymentProvider to and from JSON with a shared Gson. Null input parses to an
 * immutable empty list, while malformed JSON is not caught and reaches the caller.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;

public class PaymentProviderJson
{

	static Gson gson = new Gson();

	public static String serializeProviders(List<PaymentProvider> providers)
	{

		return gson.toJson(providers);
	}

	public static List<PaymentProvider> parseProviders(String value)
	{

		if (value == null)
		{
			return Collections.emptyList();
		}

		// The anonymous TypeToken subclass keeps the generic List type that erasure would drop, so
		// Gson builds PaymentProvider elements instead of generic maps.
		Type type = new TypeToken<List<PaymentProvider>>()
		{
		}.getType();

		return gson.fromJson(value, type);
	}


}
