/*
 * Bindable view model for a location access screen, built on the search view model. It keeps a
 * loading flag, a waiting-for-settings flag and a status code. Its getters map the status to
 * button text, background, image, info text and status text. Each setter notifies the binding ids
 * whose values depend on the field it changed. saveAddress also sends the chosen address's country
 * code to Freshchat as a user property.
 */
package app.location2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.freshchat.consumer.sdk.Freshchat;

import java.util.HashMap;
import java.util.Map;

import app.repository.AccountRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.R;

public class CardViewModel extends SearchViewModel {
    /**
     * The loading state (a lookup or the location settings are in progress).
     */
    private boolean emptyState = false;
    /**
     * Set while the user is sent to the location settings, so the lookup resumes on return.
     */
    private boolean locationEnabled = false;
    // 206 asks for access, 207 means access was granted, 209 shows the current location; anything else is an error
    private int locationState = 206;

    public CardViewModel(AccountRepository accountRepository) {
        super(accountRepository);
    }


    public boolean isLoading() {
        return emptyState;
    }

    public boolean isAwaitingSettings() {
        return this.locationEnabled;
    }

    public void saveAddress(Context context, Address selectedLocationAddress) {
        Map<String, String> props = new HashMap<>();
        props.put("country_code", selectedLocationAddress.getCountryCode());
        try {

            // Any error from Freshchat, including throwables that are not Exceptions, is caught
            // and printed, so saving the country code never fails the caller.
            Freshchat.getInstance(context).setUserProperties(props);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Id 22 is notified here and again in setStatus.
     */
    @Override
    public void setLoading(boolean empty) {
        emptyState = empty;
        notifyPropertyChanged(97);
        notifyPropertyChanged(22);
    }


    /**
     * Notifies several binding ids because many of the getters below read locationState.
     */
    public void setStatus(int locationState) {
        this.locationState = locationState;
        notifyPropertyChanged(101);
        notifyPropertyChanged(22);
        notifyPropertyChanged(76);
        notifyPropertyChanged(122);
        notifyPropertyChanged(121);
    }

    public void setAwaitingSettings(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
        notifyPropertyChanged(143);
    }


    public Drawable getButtonDrawable(Context context) {
        int background;
        // Any status outside 206, 207 and 209 counts as an error and gets the retry background.
        // For example, 208 gives bg_retry_button.
        if (locationState != 206 && locationState != 207
                && locationState != 209) {
            background = R.drawable.bg_retry_button;
        } else {
            background = R.drawable.bg_new_save_profile_btn;
        }
        return ContextCompat.getDrawable(context, background);
    }

    @StringRes
    public int getPrimaryButtonTextId() {
        // While loading, the empty string resource replaces the label whatever the status is. An
        // unknown status falls back to the continue label, not an error label.
        if (emptyState) return R.string.empty;
        if (locationState == 206)
            return R.string.grant_access;
        else if (locationState == 207)
            return R.string.continue_;
        else if (locationState == 209) {
            return R.string.updateMylocation;
        } else return R.string.continue_;
    }

    @DrawableRes
    public int getStatusImageResId() {
        // Every non-error status shows the share-location icon, and only other codes get the
        // wrong-location image.
        if (locationState == 206)
            return R.drawable.ic_share_location;
        else if (locationState == 207 || locationState == 209) {
            return R.drawable.ic_share_location;
        } else
            return R.drawable.ic_wrong_location;
    }

    public int getStatus() {
        return locationState;
    }

    public int getInfoTextId() {
        if (locationState == 206)
            return R.string.toothpick_better_service_location;
        else if (locationState == 207 || locationState == 209) {
            return R.string.detected_Location;
        } else
            return R.string.couldnot_detect_your_location;
    }

    /**
     * getStatusTextId tells 207 and 209 apart, while getStatusImageResId and getInfoTextId treat
     * them the same.
     */
    public int getStatusTextId() {
        // Example: 209 gives currentLocation, 207 gives granted_success, and 500 gives
        // something_went_wrong.
        if (locationState == 206)
            return R.string.toothpick_location_access;
        else if (locationState == 207) {
            return R.string.granted_success;
        } else if (locationState == 209) {
            return R.string.currentLocation;
        } else
            return R.string.something_went_wrong;
    }
}
