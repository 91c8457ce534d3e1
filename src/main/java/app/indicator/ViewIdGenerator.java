/*
 * Supplies view ids from View.generateViewId, whose values do not clash with aapt-generated
 * resource ids.
 */
package app.indicator;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger counter = new AtomicInteger(1);

    public static int generateId() {
        return View.generateViewId();
    }
}
