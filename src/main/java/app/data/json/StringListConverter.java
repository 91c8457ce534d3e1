/*
 * Serializes and parses lists of Category, not plain strings, through a shared Gson. Null input
 * gives an immutable empty list, and Gson parse errors are left to the caller.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import me.codeline.toothpick.data.model.category.Category;

public class StringListConverter
{

	static Gson gson = new Gson();

	public static String serializeCategories(List<Category> categories)
	{

		return gson.toJson(categories);
	}

	public static List<Category> parseCategories(String value)
	{

		if (value == null)
		{
			return Collections.emptyList();
		}

		Type type = new TypeToken<List<Category>>()
		{
		}.getType();

		return gson.fromJson(value, type);
	}


}
