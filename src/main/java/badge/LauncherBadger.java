/*
 * Contract for badge writers: each supplies a list of strings and applies a count to a component,
 * reporting failure as ShortcutBadgeException.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public interface LauncherBadger {
    List<String> getShortcutList();

    void applyCount(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
