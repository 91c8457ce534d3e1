package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import me.codeline.toothpick.ui.search.activity.SearchActivity;
import org.junit.Test;

/** The catalog's jobs from the app's start: shop and filter, search, product details, favourites, lists, suppliers. */
public class CatalogTest extends AppTest {

    @Test
    public void searchFromHome() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done");
        run(user, "tap search_src_text");
        assertEquals(SearchActivity.class, user.current().getClass());
    }
}
