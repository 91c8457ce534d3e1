/*
 * Gson deserializer that turns a JSON primitive into a Boolean, giving null when the value matches
 * none of the accepted forms.
 */
package me.codeline.toothpick.ui.clinic.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads booleans that arrive as JSON booleans, "true"/"false" strings or the numbers 0 and 1.
 */
public class BooleanTypeAdapter implements JsonDeserializer<Boolean> {
    @Override
    public Boolean deserialize(JsonElement json, Type type,
                               JsonDeserializationContext context) throws JsonParseException {
        JsonPrimitive jsonPrimitive = (JsonPrimitive) json;
        if (jsonPrimitive.isBoolean()) {
            return json.getAsBoolean();
        } else if (jsonPrimitive.isString()) {
            String jsonPrimitiveString = json.getAsString();
            // Case is ignored, so "TRUE" and "True" both give true, and any other text falls
            // through to the null at the end.
            if (jsonPrimitiveString.equalsIgnoreCase("true")) {
                return true;
            } else if (jsonPrimitiveString.equalsIgnoreCase("false")) {
                return false;
            }
        } else {
            // Only 0 and 1 are mapped, so a number such as 2 leaves both branches unmatched and
            // yields null.
            int jsonPrimitiveInt = json.getAsInt();
            if (jsonPrimitiveInt == 0) {
                return false;
            } else if (jsonPrimitiveInt == 1) {
                return true;
            }
        }

        return null;
    }
}
