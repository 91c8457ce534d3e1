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

}
