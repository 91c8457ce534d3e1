package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.BaseListAdapter;
import java.util.ArrayList;
import java.util.List;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.favorite.activity.FavoriteActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.review.activity.ReviewsActivity;
import me.codeline.toothpick.ui.search.activity.SearchActivity;
import me.codeline.toothpick.ui.supplier.activity.SupplierActivity;
import org.junit.Test;

/** The catalog's jobs from the app's start: shop and filter, search, product details, favourites, lists, suppliers. */
public class CatalogTest extends AppTest {

    /** A category and a sub-category; brand and supplier that have no product together, then a brand that has, sorted by price; Reset. */
    @Test
    public void shopShowsACategoryFiltersSortsAndResets() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_shop", "tap Endodontics", "tap Files");
        assertEquals(List.of("Rotary file set 25 mm"), shown(user));
        run(user, "tap Consumables", "tap mi_filter", "tap brand_container", "tap EndoLine", "tap Apply",
                "tap supplier_container", "tap Nile Dental Supply", "tap Apply", "tap Apply");
        assertNotNull(RunApp.Session.find(user.top(), "No products match these filters"));
        run(user, "tap mi_filter", "tap brand_container", "tap EndoLine", "tap Medigrip", "tap Apply", "tap Price: high to low", "tap Apply");
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)", "Vinyl gloves (100 pcs)", "Surgical face masks (50 pcs)"), shown(user));
        run(user, "tap mi_filter", "tap Reset");
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)", "Surgical face masks (50 pcs)", "Vinyl gloves (100 pcs)"), shown(user));
    }

    /** Home's search field: two words give their hit at the product's price; a word with no hit shows the empty state; a hit opens its product. */
    @Test
    public void searchFromHomeFindsProductsAtTheirPrices() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap search_src_text", "type search_edittext vinyl gloves");
        assertEquals(SearchActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Vinyl gloves (100 pcs)"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 70"));
        run(user, "type search_edittext zzzz");
        assertNotNull(RunApp.Session.find(user.top(), "Request Product"));
        run(user, "type search_edittext latex gloves", "tap Latex gloves (100 pcs)");
        assertEquals(ProductDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "85"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 95"));
    }

    /** Name, brand, stock, price tiers and seller; the reviews, the seller's page and a related product open. */
    @Test
    public void productDetailsShowTheProductAndOpenItsPages() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)");
        for (String text : List.of("Nitrile gloves (100 pcs)", "Medigrip", "500 left in stock", "Save 12%", "Nile Dental Supply")) {
            assertNotNull(text, RunApp.Session.find(user.top(), text));
        }
        run(user, "tap View All Reviews");
        assertEquals(ReviewsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Good fit, no tearing."));
        run(user, "back", "tap Sold by");
        assertEquals(SupplierActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Consumables and disposables"));
        run(user, "back", "tap Latex gloves (100 pcs)");
        assertNotNull(RunApp.Session.find(user.top(), "300 left in stock"));
    }

    /** The size/colour sheet of a product with variants puts the chosen variant in the cart. */
    @Test
    public void sizeAndColourSelectAddsTheChosenVariant() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_shop", "tap Vinyl gloves (100 pcs)", "tap button_view_options", "tap Size: M", "tap plus",
                "tap add_btn", "tap close", "back", "tap cart_fab");
        assertEquals(CartActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Vinyl gloves (100 pcs) M, clear"));
    }

    /** Two products favourited in product details (the second taken back by mistake, then again) are the Hub's favourites; one is removed there. */
    @Test
    public void favouritesListWhatProductDetailsFavourited() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap mi_favourite", "tap Latex gloves (100 pcs)", "tap mi_favourite",
                "tap mi_favourite", "tap mi_favourite", "back", "back", "tap navigation_hub", "tap Favorites");
        assertEquals(FavoriteActivity.class, user.current().getClass());
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)"), shown(user));
        run(user, "tap delete_card");
        assertEquals(List.of("Latex gloves (100 pcs)"), shown(user));
    }

    /** The product names the screen's product list holds, in order. */
    private static List<String> shown(RunApp.Session user) {
        RecyclerView list = (RecyclerView) RunApp.Session.find(user.top(), "recycler_view");
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseListAdapter<?>) list.getAdapter()).getItems()) {
            if (item instanceof Product) names.add(((Product) item).getName());
        }
        return names;
    }
}
