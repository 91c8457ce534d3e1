package converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.category.Specialty;

/**
 * Stores the user's specialties as one JSON text column.
 */
public class SpecialtiesConverter {

    static Gson gson = new Gson();

    public static String fromSpecialties(List<Specialty> specialties) {
        // A null list is still stored as SQL NULL, so it reads back as an empty list rather than
        // null.
        if (specialties == null) {
            return null;
        }
        return gson.toJson(specialties);
    }

    /**
     * NULL reads back as an empty list, as a freshly built User has.
     */
    public static List<Specialty> toSpecialties(String value) {
        if (value == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds Specialty objects rather than maps.
        Type type = new TypeToken<List<Specialty>>() {
        }.getType();
        return gson.fromJson(value, type);
    }
}
