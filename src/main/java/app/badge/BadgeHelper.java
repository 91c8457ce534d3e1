package app.badge;

import android.content.Context;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows a count on the app's launcher icon, where the launcher supports badges.
 */
public class BadgeHelper {

    /**
     * A count of 0 removes the badge. Launchers without badge support are ignored.
     */
    public static void updateBadge(Context context, int count) {
        // The boolean result is dropped, so callers can't tell whether a badge appeared.
        ShortcutBadger.applyCount(context, count);
    }
}
