/*
 * Collects the settings for one on-screen alert into plain fields: a title, optional message text
 * or button text, icon and background drawable IDs, a click listener, and four display flags.
 * Getters then hand these fields to whatever renders the alert. Each show method is a preset that
 * fills the fields for one case, and most presets build the title from string resources of the
 * held Activity. A preset overwrites only the fields it sets, so any field it skips keeps the
 * value left by the previous preset on the same instance.
 */
package ui.alerter;

import android.app.Activity;
import android.view.View;

import me.codeline.toothpick.R;

public class AlerterBuilder {
    /**
     * Used only to resolve string resources. Every preset except showMessage, showSuccessMessage
     * and showBulkQuote calls getString on it, so it must be non-null before those presets run.
     */
    private Activity activity;
    private int background;
    /**
     * text and buttonText are separate fields. The connection-lost, favorite and bulk-quote
     * presets fill text, and only showRetrying fills buttonText.
     */
    private String text;
    /**
     * Stays 0 until a preset sets it, because int fields start at 0. Presets also pass 0 on
     * purpose, and 0 is never a valid Android resource ID, so no drawable is named.
     */
    private int icon;
    /**
     * Only showConnectionLost, showRetrying (which sets it to null), showAddedToFavorite and
     * showBulkQuote write this field. Every other preset leaves the last listener in place.
     */
    private View.OnClickListener listener;
    private String buttonText;
    private String title;
    private boolean dismissable = false;
    private boolean progressVisible = false;
    private boolean autoDismiss = true;
    /**
     * These defaults apply only until the first preset runs. showConnectionLost and showRetrying
     * pass closeable through as setCloseable(isCloseable()), so on a fresh builder it stays true.
     */
    private boolean closeable = true;
    /**
     * Starts false and is written only by showNotForSale.
     */
    private boolean notForSale;

    public AlerterBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The title is p joined directly to the resource string with no separator. For p = "Milk" the
     * title begins "Milk", and any space must come from the resource. isGreen picks the gold
     * success background over the plain one.
     */
    public void showAddedToCart(String p, boolean isGreen) {
        this.setTitle(p + activity.getString(R.string.has_been_add_to_Cart));
        this.setIcon(R.drawable.ic_shopping_cart);
        if (isGreen) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        // Each preset sets all four flags itself rather than relying on the defaults, because an
        // earlier preset on the same builder may have changed them.
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * Same pattern as showAddedToCart, but it always uses the error background and has no colour
     * choice.
     */
    public void showRemovedFromCart(String p) {
        this.setTitle(p + activity.getString(R.string.has_been_removed_from_cart));
        this.setIcon(R.drawable.ic_shopping_cart);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * Bid version of showAddedToCart: a gavel icon, the same p-plus-resource title and the same
     * isGreen background choice.
     */
    public void showAddedToBid(String p, boolean isGreen) {
        this.setTitle(p + activity.getString(R.string.has_been_added_to_bid));
        this.setIcon(R.drawable.ic_bids_gavel);
        if (isGreen) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showRemovedFromBid(String p) {
        this.setTitle(p + activity.getString(R.string.has_been_removed_from_bid));
        this.setIcon(R.drawable.ic_bids_gavel);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * The retry string goes into text, not buttonText, and listener is stored as given. Closeable
     * is set to its own current value: true on a fresh builder, but false if, for example,
     * showOutOfStock ran first.
     */
    public void showConnectionLost(View.OnClickListener listener) {
        this.setTitle(activity.getString(R.string.internet_connection_lost));
        this.setIcon(R.drawable.ic_alert_internet_connection_24px);
        this.setBackground(R.drawable.bg_alerter_blue);
        this.setText(activity.getString(R.string.retry));
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(isCloseable());
        this.setAutoDismiss(true);
        this.setListener(listener);
    }

    public void showQuantityLimit(int qty, boolean isMaxQty) {
        // The title is prefix + qty + suffix, with no added spaces. isMaxQty picks the
        // maximum-quantity pair; otherwise the only-left-in-stock pair is used. For qty 5 and
        // isMaxQty false, the result is there_are_currently_only, then "5", then left_in_stock.
        this.setTitle(isMaxQty ? activity.getString(R.string.this_product_max_quantity) + qty + activity.getString(R.string.available_for_purchasing) : activity.getString(R.string.there_are_currently_only) + qty + activity.getString(R.string.left_in_stock));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showOutOfStock() {
        this.setTitle(activity.getString(R.string.no_more_items_available_in_stock));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showNoReview() {
        this.setTitle(activity.getString(R.string.product_with_no_review));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * isDark picks the gold background, in the same way isGreen does in the cart presets.
     */
    public void showPendingPrices(boolean isDark) {
        this.setTitle(activity.getString(R.string.pending_prices));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showProfileUpdated(boolean isDark) {
        this.setTitle(activity.getString(R.string.profile_updated));
        // Passes 0, so no icon drawable is named.
        this.setIcon(0);
        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    public void showRatingOneStar() {
        this.setTitle(activity.getString(R.string.rating_must_be_one_star));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }
    public void showSelectProblem() {
        this.setTitle(activity.getString(R.string.please_select_or_type_your_problem));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    /**
     * Unlike the other error presets, this one sets neither icon nor dismissable. Both keep the
     * previous preset's values, which on a fresh builder are icon 0 and dismissable false.
     */
    public void showSelectProvider() {
        this.setTitle(activity.getString(R.string.please_select_a_payment_provider));
        this.setBackground(R.drawable.bg_alerter_error);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    /**
     * The only preset that turns dismissable and progressVisible on, and the only one that fills
     * buttonText. It clears listener to null, but any text from an earlier preset such as
     * showConnectionLost stays set.
     */
    public void showRetrying() {
        this.setTitle(activity.getString(R.string.retrying_please_wait));
        this.setIcon(R.drawable.ic_alert_internet_connection_24px);
        this.setBackground(R.drawable.bg_alerter_blue);
        this.setDismissable(true);
        this.setProgressVisible(true);
        this.setButtonText(activity.getString(R.string.retrying));
        this.setCloseable(isCloseable());
        this.setAutoDismiss(true);
        this.setListener(null);
    }

    public void showRatingTooShort() {
        this.setTitle(activity.getString(R.string.rating_must_be_at_least_twenty_characters));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    public void showSelectDateTime() {
        this.setTitle(activity.getString(R.string.please_select_date_and_time));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    public void showSelectAddress() {
        this.setTitle(activity.getString(R.string.please_select_delivery_address));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    public void showSelectPayment() {
        this.setTitle(activity.getString(R.string.please_select_payment_method));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);

        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    public void showSomethingWrong() {
        this.setTitle(activity.getString(R.string.something_went_wrong));
        this.setIcon(0);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);

    }

    /**
     * message is used as given, with no resource lookup. isSuccess switches only the background;
     * the outline icon is the same for both outcomes.
     */
    public void showMessage(String message, boolean isSuccess) {
        this.setTitle(message);
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(isSuccess ? R.drawable.bg_alerter_success : R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * Leaves the same field values as showMessage(message, true).
     */
    public void showSuccessMessage(String message) {
        this.setTitle(message);
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_success);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showSupplierMessageRequired() {
        this.setTitle(activity.getString(R.string.please_add_message_to_supplier));
        this.setIcon(R.drawable.ic_error_outline_white_24dp);
        this.setBackground(R.drawable.bg_alerter_error);
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * The added and removed list presets share one icon and differ only in title.
     */
    public void showAddedToList(boolean isDark) {
        this.setTitle(activity.getString(R.string.item_has_been_added_to_list));
        this.setIcon(R.drawable.ic_add_to_list_alerter);
        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showRemovedFromList(boolean isDark) {
        this.setTitle(activity.getString(R.string.item_has_been_removed_from_list));
        this.setIcon(R.drawable.ic_add_to_list_alerter);
        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    public void showNotForSale(boolean isDark) {
        this.setTitle(activity.getString(R.string.this_product_is_not_for_sale));
        this.setIcon(0);
        // The notForSale flag takes the same value as isDark, so it always matches the
        // gold-background choice below.
        this.setNotForSale(isDark);
        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * The only alert here with auto-dismiss turned off, so it can't be swiped away.
     */
    public void showAddedToFavorite(boolean isDark, View.OnClickListener listener) {
        this.setTitle(activity.getString(R.string.added_to_favorite));
        this.setIcon(R.drawable.ic_heart_white);

        if (isDark) {
            this.setBackground(R.drawable.bg_alerter_success_gold);
        } else {
            this.setBackground(R.drawable.bg_alerter_success);
        }

        // The view string goes into text and is paired with the listener set below.
        this.setText(activity.getString(R.string.view));
        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        // False here, unlike in every other preset. Each other preset sets autoDismiss back to
        // true, so this value lasts only until the next preset.
        this.setAutoDismiss(false);
        this.setListener(listener);
    }

    /**
     * Sets no text or listener, so a builder that last ran showAddedToFavorite keeps that text and
     * listener.
     */
    public void showRemovedFavorite() {
        this.setTitle(activity.getString(R.string.removed_from_favorite));
        this.setIcon(R.drawable.ic_heart_white);

        this.setBackground(R.drawable.bg_alerter_error);

        this.setDismissable(false);
        this.setProgressVisible(false);
        this.setCloseable(false);
        this.setAutoDismiss(true);
    }

    /**
     * The title is used verbatim, and "View" is a literal rather than a string resource. This is
     * the only preset that sets closeable to true explicitly.
     */
    public void showBulkQuote(String title, View.OnClickListener listener) {
        this.setTitle(title);
        this.setIcon(R.drawable.ic_bulk_quote_24px);
        this.setBackground(R.drawable.bg_alerter_bulk);

        this.setDismissable(false);
        this.setText("View");
        this.setListener(listener);
        this.setProgressVisible(false);
        this.setCloseable(true);
        this.setAutoDismiss(true);
    }

    /**
     * The accessors do no checking. Any int, including 0, and any null string or listener is
     * stored and returned as given.
     */
    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public int getIcon() {
        return icon;
    }

    public void setNotForSale(boolean notForSale) {
        this.notForSale = notForSale;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public boolean isCloseable() {
        return closeable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public boolean isProgressVisible() {
        return progressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        this.progressVisible = progressVisible;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Starts true. Only a showAddedToFavorite call that has not yet been followed by another
     * preset leaves it false.
     */
    public boolean isAutoDismiss() {
        return autoDismiss;
    }
}
