/*
 * Converts a University to and from JSON with a shared Gson. Null input parses to null, and parse
 * exceptions from Gson are not caught here.
 */
package app.data.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import me.codeline.toothpick.data.model.user.University;

public class UniversityJson
{

	static Gson gson = new Gson();

	public static University parseUniversity(String value)
	{


        if (value == null)
		{
			return null;
		}

		Type type = new TypeToken<University>()
		{
		}.getType();

		return gson.fromJson(value, type);
	}

	public static String serializeUniversity(University user)
	{

		return gson.toJson(user);
	}


}
