/*
 * Shows top-of-screen Alerter banners built from an AlerterBuilder. Most public methods create a
 * builder for the activity, call one preset method on it and pass it to displayAlerter.
 * displayAlerter inflates the custom alert layout, binds it through data binding and copies the
 * builder's flags and texts onto the binding and the Alerter before showing it. showAlerter and
 * showAlerterBuilder instead take a builder the caller has already configured, so a preset can be
 * changed before display. No state is kept between calls, and every call to displayAlerter creates
 * a new Alerter.
 */
package app.network2;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ProgressItemBinding;
import ui.alerter.AlerterBuilder;

import com.tapadoo.alerter.Alerter;

import me.codeline.toothpick.R;

public class AlertHelper {

    /**
     * The preset wrappers differ only in which builder method they call; that method decides the
     * text, icon, background and flags the banner ends up with.
     */
    public static void showTitledAlert(Activity activity, String title) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSuccessMessage(title);
        displayAlerter(activity, builder);
    }

    public static void showPlainAlert(Activity activity, String message) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        // The boolean passed to showMessage is the only difference from showDismissableAlert,
        // which passes true.
        builder.showMessage(message, false);
        displayAlerter(activity, builder);
    }

    public static void showDismissableAlert(Activity activity, String message) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showMessage(message, true);
        displayAlerter(activity, builder);
    }

    /**
     * Takes a builder the caller has already set up, so flags such as closeable can be changed
     * before the banner is built.
     */
    public static void showAlerter(Activity activity, AlerterBuilder builder) {
        displayAlerter(activity, builder);
    }

    /**
     * Works in a fixed order: create the Alerter, bind its container, apply the visibility flags,
     * background, duration and swipe setting, then fill the binding and show it. When the Alerter
     * has no layout container, nothing is shown and the builder is ignored.
     */
    public static void displayAlerter(Activity activity, AlerterBuilder builder) {
        Alerter alerter = Alerter.create(activity, R.layout.view_custom_alerter);
        if (alerter.getLayoutContainer() != null) {

            // The cast relies on view_custom_alerter being bound by ProgressItemBinding; a layout
            // with a different binding class would make this cast throw at runtime.
            ProgressItemBinding binding = (ProgressItemBinding) DataBindingUtil.bind(alerter.getLayoutContainer());

            // Only the title view's visibility changes here; the binding values are still set
            // further down.
            if (builder.isDismissable()) {
                binding.titleText.setVisibility(View.GONE);
            }

            // Progress mode only makes the spinner and subtitle visible, never hides them, so when
            // it is off their visibility comes from the layout. The subtitle is taken from
            // getButtonText.
            if (builder.isProgressVisible()) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.setSubtitle(builder.getButtonText());
            }

            alerter.setBackgroundResource(builder.getBackground());

            // Closeable and timed are exclusive: a closeable alert gets the close control,
            // otherwise it stays for 3 seconds.
            if (builder.isCloseable()) {
                alerter.enableInfiniteDuration(true);
            } else {
                alerter.setDuration(3000);
            }

            // Swipe-to-dismiss depends only on isAutoDismiss, so it can apply to both timed and
            // infinite alerts.
            if (builder.isAutoDismiss()) {
                alerter.enableSwipeToDismiss();
            }

            // The binding is filled after the alerter is configured and before show displays it. Note
            // the crossed mapping: the builder's title goes to setMessage, its icon to setCount,
            // and its text to setTitle.
            alerter.enableIconPulse(true);
            alerter.enableVibration(true);
            // The builder's listener is bound into the layout, so taps reach the caller's handler,
            // such as the retry click set by ErrorDialogs.
            binding.setClickListener(builder.getListener());
            binding.setMessage(builder.getTitle());
            binding.setCount(builder.getIcon());
            binding.setTitle(builder.getText());
            alerter.show();
        }
    }

    /**
     * Behaves exactly like showAlerter; both only forward to displayAlerter.
     */
    public static void showAlerterBuilder(Activity activity, AlerterBuilder builder) {
        displayAlerter(activity, builder);
    }

    public static void showDefaultAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSupplierMessageRequired();
        displayAlerter(activity, builder);
    }

    /**
     * isFavorite and the listener are passed unchanged to the preset; displayAlerter later binds
     * the listener into the layout.
     */
    public static void showActionAlert(Activity activity, boolean isFavorite, View.OnClickListener listener) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showAddedToFavorite(isFavorite, listener);
        displayAlerter(activity, builder);
    }

    public static void showProductAddedAlert(Activity activity, View.OnClickListener listener) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        // The banner text is resolved from the activity's resources before it reaches the builder.
        builder.showBulkQuote(activity.getString(R.string.product_added_to_quotes), listener);
        displayAlerter(activity, builder);
    }

    public static void showIconAlert(Activity activity, int count, boolean isFavorite) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showQuantityLimit(count, isFavorite);
        displayAlerter(activity, builder);
    }

    public static void showSubtitledAlert(Activity activity, String subtitle, boolean merged) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showAddedToBid(subtitle, merged);
        displayAlerter(activity, builder);
    }

    public static void showTimedAlert(Activity activity, String buttonText, boolean isUpdated) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showAddedToCart(buttonText, isUpdated);
        displayAlerter(activity, builder);
    }

    public static void showStickyAlert(Activity activity, boolean isMandatory) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showAddedToList(isMandatory);
        displayAlerter(activity, builder);
    }

    public static void showInfoAlert(Activity activity, String subtitle) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRemovedFromBid(subtitle);
        displayAlerter(activity, builder);
    }

    public static void showWarningAlert(Activity activity, String subtitle) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRemovedFromCart(subtitle);
        displayAlerter(activity, builder);
    }

    public static void showCompactAlert(Activity activity, boolean isMandatory) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRemovedFromList(isMandatory);
        displayAlerter(activity, builder);
    }

    /**
     * Like the remaining no-argument wrappers, this takes only the activity, so the whole banner
     * content comes from the chosen preset.
     */
    public static void showLoadingAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showOutOfStock();
        displayAlerter(activity, builder);
    }

    public static void showEmptyAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showNoReview();
        displayAlerter(activity, builder);
    }

    public static void showPendingPricesAlert(Activity activity, boolean loading) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showPendingPrices(loading);
        displayAlerter(activity, builder);
    }

    public static void showNotForSaleAlert(Activity activity, boolean shimmering) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showNotForSale(shimmering);
        displayAlerter(activity, builder);
    }

    public static void showProfileUpdatedAlert(Activity activity, boolean shimmering) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showProfileUpdated(shimmering);
        displayAlerter(activity, builder);
    }

    public static void showRatingOneStarAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRatingOneStar();
        displayAlerter(activity, builder);
    }

    public static void showRemovedFavoriteAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRemovedFavorite();
        displayAlerter(activity, builder);
    }

    public static void showSelectProblemAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSelectProblem();
        displayAlerter(activity, builder);
    }

    public static void showRatingTooShortAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showRatingTooShort();
        displayAlerter(activity, builder);
    }

    public static void showSelectDateTimeAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSelectDateTime();
        displayAlerter(activity, builder);
    }

    public static void showSelectAddressAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSelectAddress();
        displayAlerter(activity, builder);
    }

    public static void showSelectPaymentAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSelectPayment();
        displayAlerter(activity, builder);
    }

    public static void showSelectProviderAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSelectProvider();
        displayAlerter(activity, builder);
    }

    public static void showSomethingWrongAlert(Activity activity) {
        AlerterBuilder builder = new AlerterBuilder(activity);
        builder.showSomethingWrong();
        displayAlerter(activity, builder);
    }
}
