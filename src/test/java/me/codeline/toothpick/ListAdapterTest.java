/*
 * Runs ArticleSourceAdapter in a real RecyclerView under Robolectric with two Category2 items
 * parsed by Gson. After a forced layout pass, it checks that both names are found in the list and
 * that the adapter reports two items.
 */
package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.article2.ArticleSourceAdapter;
import com.google.gson.Gson;
import data.dto.Category2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The maker's list core: an app adapter builds its CLHolder rows through their bindings and binds the items. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

    @Test
    public void rowsBindTheirItems() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Gson gson = new Gson();
        // Gson fills only id and name; the items sit in a mutable ArrayList rather than the
        // immutable List.of result.
        List<Category2> sources = new ArrayList<>(List.of(
                gson.fromJson("{\"id\":1,\"name\":\"Implants\"}", Category2.class),
                gson.fromJson("{\"id\":2,\"name\":\"Orthodontics\"}", Category2.class)));
        ArticleSourceAdapter adapter = new ArticleSourceAdapter(sources);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the work that setting the content view posted to the main looper, before the list
        // is measured.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 by 1920 measure and layout make the RecyclerView create and bind its rows;
        // without this pass no row views exist to be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertNotNull(RunApp.Session.find(list, "Implants"));
        assertNotNull(RunApp.Session.find(list, "Orthodontics"));
        assertEquals(2, adapter.getItemCount());
    }
}
