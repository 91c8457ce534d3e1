package converter;

import com.google.gson.Gson;

import me.codeline.toothpick.data.model.clinic.Clinic;

/**
 * Stores the user's default clinic as one JSON text column.
 */
public class ClinicConverter {

    static Gson gson = new Gson();

    public static String fromClinic(Clinic clinic) {
        // A null clinic is stored as SQL NULL.
        if (clinic == null) {
            return null;
        }
        return gson.toJson(clinic);
    }

    public static Clinic toClinic(String value) {
        // SQL NULL reads back as null, not as an empty Clinic.
        if (value == null) {
            return null;
        }
        return gson.fromJson(value, Clinic.class);
    }
}
