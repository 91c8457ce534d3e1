package app.bindings;

import android.content.Context;

import java.util.Locale;

/**
 * Helpers for ItemViewModel options.
 */
public final class BindingHelper {

    private BindingHelper() {
    }

    /**
     * The label of a status-like option from the app's strings: an enum constant reads the string
     * resource named after it in lower case (Notification.Status.UNREAD reads R.string.unread).
     * Returns null when there is no such string, or for options that are not enum constants, so
     * the layout falls back to the option's message.
     */
    public static String resolveText(ItemViewModel item, Context context) {
        if (!(item instanceof Enum) || context == null) {
            return null;
        }
        String name = ((Enum<?>) item).name().toLowerCase(Locale.ROOT);
        // getIdentifier answers 0 when no string resource has that name.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : null;
    }
}
