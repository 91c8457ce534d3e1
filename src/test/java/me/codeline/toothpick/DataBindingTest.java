/*
 * Checks under Robolectric that each layout in R.layout that DataBinderMapperImpl resolves back to
 * its own id inflates through DataBindingUtil. It also checks that the layout yields the same
 * binding class the mapper creates from a plainly inflated view. Errors are gathered per layout,
 * so one run reports every broken layout, and the count of mapped layouts is pinned at the end.
 */
package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout the mapper knows inflates through DataBindingUtil into the binding class the mapper builds for it. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        // a second screen inflates each layout plainly for the mapper: one screen holds a layout's fragments once
        LayoutInflater plainInflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            // The mapper keys layouts by this tag; activity_crash, for instance, becomes
            // "layout/activity_crash_0", the tag its root view carries.
            String tag = "layout/" + field.getName() + "_0";
            // Layouts the mapper does not resolve to this same id are skipped, so they add to
            // neither the count nor the failures.
            if (mapper.getLayoutId(tag) != id) continue;
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
                assertNotNull(field.getName(), binding);
                View plain = plainInflater.inflate(id, new FrameLayout(context), false);
                assertEquals(field.getName(), mapper.getDataBinder(null, plain, id).getClass(), binding.getClass());
            } catch (Throwable e) {
                // Throwable rather than Exception, so a failed assertion is recorded too and the
                // loop goes on.
                failures.add(field.getName() + ": " + e);
            }
        }
        // Fixed count, so a layout entering or leaving the mapper fails here.
        assertEquals(193, mapped);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
