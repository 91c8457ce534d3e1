package me.codeline.library.util.preferences;

import android.content.Context;

import app.util5.AppPreferences;

/**
 * The library's handle on the app preferences: AppPreferences (same SharedPreferences file and
 * object files) plus getInt with a default.
 */
public class PreferenceHelper extends AppPreferences {

    private static PreferenceHelper instance;

    public PreferenceHelper(Context context) {
        super(context);
    }

    /**
     * Built on the application context, so the helper never keeps an Activity alive.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their argument. synchronized
        // keeps two threads from building two helpers.
        if (instance == null) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public int getInt(String tag, int defaultValue) {
        return getIntDefault(tag, defaultValue);
    }
}
