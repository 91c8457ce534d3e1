/*
 * Converts a Clinic to and from JSON with one shared Gson. Parsing never throws, because failures
 * fall back to a default Clinic, so null comes back only for null input.
 */
package app.data.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.util5.CrashReporter;
import me.codeline.toothpick.data.model.clinic.Clinic;

public class ClinicJson
{

	static Gson gson = new Gson();

	public static String serializeClinic(Clinic clinic)
	{

		return gson.toJson(clinic);
	}

	public static Clinic parseClinic(String value)
	{

		if (value == null)
		{
			return null;
		}

		Type type = new TypeToken<Clinic>()
		{
		}.getType();

		// Logs the full raw JSON at info level, tagged with the simple class name, before any
		// parsing is tried.
		Log.i(ClinicJson.class.getSimpleName(), value);

		try
		{
			return gson.fromJson(value, type);
		}
		catch (Exception e)
		{

			e.printStackTrace();

			CrashReporter.reportException(e);

			// Once the trace is printed and reported, the caller gets an empty default Clinic
			// instead of an exception.
			return new Clinic();
		}

	}


}
