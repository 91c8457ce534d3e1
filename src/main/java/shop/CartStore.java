package shop;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.LoadingViewModel;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;

/**
 * Holds user and settings LiveData. userId and user are plain MutableLiveData; the others are
 * SingleEventLiveData.
 */
public class CartStore extends LoadingViewModel {
    private final MutableLiveData<Long> userId=new MutableLiveData<>();
    private final MutableLiveData<Boolean> darkMode=new SingleEventLiveData<>();
    private final MutableLiveData<Boolean> notifications;
    private final MutableLiveData<Boolean> promoVisible;
    private final MutableLiveData<Boolean> autoLogin ;
    private final MutableLiveData<Boolean> showBanner ;
    private final MutableLiveData<Boolean> loading =new SingleEventLiveData<>();
    private final MutableLiveData<String> errorMessage =new SingleEventLiveData<>();
    private final MutableLiveData<String> successMessage =new SingleEventLiveData<>();
    private final MutableLiveData<User> user=new MutableLiveData<>();
    /**
     * The UI state a flow screen (checkout, bulk quotes) shares with the activity hosting it.
     */
    private final MutableLiveData<String> title = new SingleEventLiveData<>();
    private final MutableLiveData<Boolean> navigationVisible = new SingleEventLiveData<>(true);
    private final MutableLiveData<Boolean> titleSyncEnabled = new SingleEventLiveData<>(true);
    private final MutableLiveData<Boolean> actionsEnabled = new SingleEventLiveData<>(true);
    private final MutableLiveData<Boolean> checkoutShown = new SingleEventLiveData<>(false);
    private final MutableLiveData<Boolean> bulkCheckoutShown = new SingleEventLiveData<>(false);
    private final MutableLiveData<Boolean> orderResultShown = new SingleEventLiveData<>(false);

    /**
     * promoVisible and showBanner start true, notifications and autoLogin start false. darkMode,
     * loading and the message fields start without a value.
     */
    public CartStore(Application application) {
        super(application);
        promoVisible=new SingleEventLiveData<>(true);
        notifications =new SingleEventLiveData<>(false);
        autoLogin =new SingleEventLiveData<>(false);
        showBanner =new SingleEventLiveData<>(true);
    }

    public MutableLiveData<Long> getUserId() {
        return userId;
    }

    public MutableLiveData<Boolean> getDarkMode() {
        return darkMode;
    }

    public MutableLiveData<Boolean> getNotifications() {
        return notifications;
    }

    public MutableLiveData<Boolean> getPromoVisible() {
        return promoVisible;
    }

    public MutableLiveData<Boolean> getAutoLogin() {
        return autoLogin;
    }

    public MutableLiveData<Boolean> getShowBanner() {
        return showBanner;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<User> getUser() {
        return user;
    }

    /**
     * The same user as getUser.
     */
    public MutableLiveData<User> getUserLiveData() {
        return user;
    }

    /**
     * The playback position of the feed's video, the same value as getUserId, which the
     * full-screen player reads and writes.
     */
    public MutableLiveData<Long> getSeekPosition() {
        return userId;
    }

    /**
     * The toolbar title a flow screen sets for its host.
     */
    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getToolbarTitle() {
        return title;
    }

    /**
     * Whether the host shows its navigation (bottom bar, toolbar); a payment page hides it.
     */
    public MutableLiveData<Boolean> getNavigationVisible() {
        return navigationVisible;
    }

    public MutableLiveData<Boolean> getBottomNavVisibility() {
        return navigationVisible;
    }

    public MutableLiveData<Boolean> getVisible() {
        return navigationVisible;
    }

    /**
     * Whether the checkout may set the host's title when it is shown or left; off while another
     * activity covers it.
     */
    public MutableLiveData<Boolean> getTitleSyncEnabled() {
        return titleSyncEnabled;
    }

    /**
     * Whether the host's toolbar actions are enabled.
     */
    public MutableLiveData<Boolean> getActionsEnabled() {
        return actionsEnabled;
    }

    /**
     * Whether the cart checkout is on screen.
     */
    public MutableLiveData<Boolean> getCheckoutShown() {
        return checkoutShown;
    }

    public MutableLiveData<Boolean> getProgressState() {
        return checkoutShown;
    }

    /**
     * Whether the checkout of bulk quotes is on screen; its host then titles it as the order
     * confirmation.
     */
    public MutableLiveData<Boolean> getBulkCheckoutShown() {
        return bulkCheckoutShown;
    }

    public MutableLiveData<Boolean> getConfirmed() {
        return bulkCheckoutShown;
    }

    /**
     * Whether the result of a placed order is on screen; the host clears it when it pops the flow.
     */
    public MutableLiveData<Boolean> getOrderResultShown() {
        return orderResultShown;
    }

    public MutableLiveData<Boolean> getDialogState() {
        return orderResultShown;
    }

}
