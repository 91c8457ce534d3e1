/*
 * Checks that the app's name string, a data-binding layout with its tag and one of its view ids,
 * and a library id all resolve in the Robolectric app.
 */
package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's resources, compiled by aapt, reach the running app. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appLayoutInflatesAndStringResolves() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Toothpick", context.getString(R.string.app_name));
        View root = LayoutInflater.from(context).inflate(R.layout.activity_crash, null);
        assertEquals("layout/activity_crash_0", root.getTag());
        assertNotNull(root.findViewById(R.id.restart_app));
        // The Sentry library's R.id.title must carry the same value as the app's, so library and
        // app ids agree in the merged resources.
        assertEquals(R.id.title, io.sentry.android.R.id.title);
    }
}
