package app.util3;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public class TypefaceCache {

    // Font cache so we don't load the same font multiple times.
    private static final SimpleArrayMap<String, Typeface> typefaceCache = new SimpleArrayMap<>();

    /**
     * Loads a typeface from the {@code /assets/fonts} folder and caches it.
     *
     * @param fontName file name of the font inside {@code /assets/fonts}
     * @return Typeface, or null if it could not be loaded
     */
    public static Typeface loadTypeface( Context context, String fontName) {
        // Locking on the cache means that two threads asking for the same font cannot both load it
        // or both insert it.
        synchronized (typefaceCache) {
            if (!typefaceCache.containsKey(fontName)) {
                try {
                    Typeface t = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", fontName));
                    typefaceCache.put(fontName, t);
                } catch (RuntimeException e) {
                    return null;
                }
            }
            return typefaceCache.get(fontName);
        }
    }

}
