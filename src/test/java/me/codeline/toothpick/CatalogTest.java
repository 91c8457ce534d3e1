package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;
import app.adapter.BaseListAdapter;
import java.util.ArrayList;
import java.util.List;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.ui.cart.activity.CartActivity;
import me.codeline.toothpick.ui.favorite.activity.FavoriteActivity;
import me.codeline.toothpick.ui.lists.activity.ListDetailsActivity;
import me.codeline.toothpick.ui.product.activity.ProductDetailsActivity;
import me.codeline.toothpick.ui.product.activity.RequestProductActivity;
import me.codeline.toothpick.ui.review.activity.ReviewsActivity;
import me.codeline.toothpick.ui.search.activity.SearchActivity;
import me.codeline.toothpick.ui.supplier.activity.SupplierActivity;
import me.codeline.toothpick.ui.supplier.activity.SupplierListActivity;
import org.junit.Test;

/** The catalog's jobs from the app's start: shop and filter, search, product details, favourites, lists, suppliers. */
public class CatalogTest extends AppTest {

    /** A category and a sub-category; brand and supplier that have no product together, then a brand that has, sorted by price; Reset; two rows to the cart by a long press; a price range of 100 to 500 dragged on the range bar. */
    @Test
    public void shopShowsACategoryFiltersSortsAndResets() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_shop", "tap Endodontics", "tap Files");
        assertEquals(List.of("Rotary file set 25 mm"), shown(user));
        // The three Applies close the brand sheet, the supplier sheet and the filter screen.
        // EndoLine and Nile Dental Supply share no product.
        run(user, "tap Consumables", "tap mi_filter", "tap brand_container", "tap EndoLine", "tap Apply",
                "tap supplier_container", "tap Nile Dental Supply", "tap Apply", "tap Apply");
        assertNotNull(RunApp.Session.find(user.top(), "No products match these filters"));
        // Tapping EndoLine again takes it off, leaving Medigrip as the only brand.
        run(user, "tap mi_filter", "tap brand_container", "tap EndoLine", "tap Medigrip", "tap Apply", "tap Price: high to low", "tap Apply");
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)", "Vinyl gloves (100 pcs)", "Surgical face masks (50 pcs)"), shown(user));
        run(user, "tap mi_filter", "tap Reset");
        // Reset keeps the category but restores the list's default order, which differs from high
        // to low.
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)", "Surgical face masks (50 pcs)", "Vinyl gloves (100 pcs)"), shown(user));
        // A long press adds a row to the cart without opening the product.
        run(user, "press Nitrile gloves (100 pcs)", "press Latex gloves (100 pcs)", "tap cart_fab");
        assertEquals(CartActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Nitrile gloves (100 pcs)"));
        assertNotNull(RunApp.Session.find(user.top(), "Latex gloves (100 pcs)"));
        // The two drags move the range bar's two thumbs; the labels must then read EGP100 and
        // EGP500.
        run(user, "back", "tap mi_filter", "drag range_bar 0 50 2.15 50", "drag range_bar 99 50 4.082 50");
        assertNotNull(RunApp.Session.find(user.top(), "EGP100"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP500"));
        run(user, "tap Apply");
        // Only Nitrile gloves is left in the Consumables list once the range is applied.
        assertEquals(List.of("Nitrile gloves (100 pcs)"), shown(user));
        run(user, "tap Endodontics");
        assertEquals(List.of("Rotary file set 25 mm", "Root canal sealer 15 g"), shown(user));
    }

    /**
     * Home's search field: two words give their hit at the product's price; a word with no hit offers Request Product; a hit opens its
     * product; with no words, All products lists every product and Featured the featured ones.
     */
    @Test
    public void searchFromHomeFindsProductsAtTheirPrices() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap search_src_text", "type search_edittext vinyl gloves");
        assertEquals(SearchActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Vinyl gloves (100 pcs)"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 70"));
        run(user, "type search_edittext zzzz", "tap Request Product");
        assertEquals(RequestProductActivity.class, user.current().getClass());
        run(user, "back", "back", "type search_edittext latex gloves", "tap Latex gloves (100 pcs)");
        assertEquals(ProductDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "85"));
        assertNotNull(RunApp.Session.find(user.top(), "EGP 95"));
        // An empty query lists every product. The same RecyclerView is read again after Featured.
        run(user, "back", "type search_edittext ");
        RecyclerView hits = (RecyclerView) RunApp.Session.find(user.top(), "recycler_view_products");
        assertEquals(9, hits.getAdapter().getItemCount());
        run(user, "tap Featured");
        assertEquals(2, hits.getAdapter().getItemCount());
    }

    /** Name, brand, stock, price tiers and seller; a bulk quote without Plus offers Plus in a dialog that closes; the reviews, the seller's page and a related product open. */
    @Test
    public void productDetailsShowTheProductAndOpenItsPages() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)");
        // Each text is named in the failure message, so a missing one is clear.
        for (String text : List.of("Nitrile gloves (100 pcs)", "Medigrip", "500 left in stock", "Save 12%", "Nile Dental Supply")) {
            assertNotNull(text, RunApp.Session.find(user.top(), text));
        }
        run(user, "tap get_bulk_quote", "tap close");
        // Close dismisses the Plus dialog that this user, without Plus, is offered.
        assertNull(RunApp.Session.find(user.top(), "close"));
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
        // Size M is chosen and plus raises the quantity; the 2 is checked in the product's details
        // below.
        run(user, "tap Done", "tap navigation_shop", "tap Vinyl gloves (100 pcs)", "tap button_view_options", "tap Size: M", "tap plus",
                "tap add_btn", "tap close", "back", "tap cart_fab");
        assertEquals(CartActivity.class, user.current().getClass());
        // The cart row's text carries the chosen variant.
        run(user, "tap Vinyl gloves (100 pcs) M, clear");
        assertEquals(ProductDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Vinyl gloves (100 pcs) M, clear"));
        assertNotNull(RunApp.Session.find(user.top(), "2"));
    }

    /** Two products favourited in product details (the second taken back by mistake, then again) are the Hub's favourites; one is removed there. */
    @Test
    public void favouritesListWhatProductDetailsFavourited() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        // Latex gloves' favourite is tapped three times: on, off, on. Favourites list in the order
        // they were made.
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap mi_favourite", "tap Latex gloves (100 pcs)", "tap mi_favourite",
                "tap mi_favourite", "tap mi_favourite", "back", "back", "tap navigation_hub", "tap Favorites");
        assertEquals(FavoriteActivity.class, user.current().getClass());
        assertEquals(List.of("Nitrile gloves (100 pcs)", "Latex gloves (100 pcs)"), shown(user));
        // Removes the first favourite, Nitrile gloves.
        run(user, "tap delete_card");
        assertEquals(List.of("Latex gloves (100 pcs)"), shown(user));
    }

    /**
     * A list made from product details' Add to List (its Save stays off while the name is empty) takes two products; opened from
     * the drawer's Lists, a quantity changed, the list goes to the cart.
     */
    @Test
    public void shoppingListTakesProductsAndGoesToTheCart() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap Nitrile gloves (100 pcs)", "tap More options", "tap Add to List", "back", "tap fab_create");
        // Save is off while the list's name is empty.
        assertFalse(RunApp.Session.find(user.top(), "btn_save").isEnabled());
        run(user, "type 1 Monthly supplies", "tap radio_btn", "tap btn_save", "tap Monthly supplies",
                "tap Latex gloves (100 pcs)", "tap More options", "tap Add to List", "tap Monthly supplies", "back", "back",
                "start me.codeline.toothpick.ui.main.activity.MainActivity", "tap navigation", "tap Lists", "tap Monthly supplies", "tap image_add");
        assertEquals(ListDetailsActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "2"));
        assertEquals(3, ((ListDetailsActivity) user.current()).getItemCount());
        run(user, "tap btn_add_to_cart", "tap continue_btn");
        assertEquals(CartActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "EGP 325"));
    }

    /** The legacy drawer screen's supplier picker: a search finds a supplier by name; two suppliers chosen (a third tapped by mistake, then again) filter its products. */
    @Test
    public void supplierListFiltersTheProducts() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "start me.codeline.toothpick.ui.main.activity.MainActivity", "tap change_supplier_container");
        assertEquals(SupplierListActivity.class, user.current().getClass());
        // The search must hide suppliers whose name does not match.
        run(user, "tap mi_search_supplier", "type search_edittext Delta", "enter");
        assertNull(RunApp.Session.find(user.top(), "Nile Dental Supply"));
        // Nile Dental Supply is tapped twice, on then off, so Delta Endo and Gulf Equipment Co.
        // are the two chosen.
        run(user, "tap clear_search", "tap Nile Dental Supply", "tap Nile Dental Supply", "tap Delta Endo", "tap Gulf Equipment Co.", "tap Apply");
        assertNotNull(RunApp.Session.find(user.top(), "2 suppliers"));
        // The product list is expected to be empty until a category is tapped.
        assertEquals(List.of(), shown(user));
        run(user, "tap Endodontics");
        assertEquals(List.of("Rotary file set 25 mm", "Root canal sealer 15 g", "Endo starter bundle"), shown(user));
    }

    /** The product names the screen's product list holds, in order. */
    private static List<String> shown(RunApp.Session user) {
        // Throws a ClassCastException if the screen's list adapter is not a BaseListAdapter.
        RecyclerView list = (RecyclerView) RunApp.Session.find(user.top(), "recycler_view");
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseListAdapter<?>) list.getAdapter()).getItems()) {
            // Rows that are not products are skipped, so only product names are returned.
            if (item instanceof Product) names.add(((Product) item).getName());
        }
        return names;
    }
}
