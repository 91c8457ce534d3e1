package app.session;

import androidx.lifecycle.LiveData;

import app.repository.AccountRepository;
import app.result.Resource;

import me.codeline.toothpick.data.model.language.Language;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The settings screen's view model: the country shown in the location row (name and flag), the
 * admin flag that shows the admin entries, the device language the screen was opened with, and
 * the account actions (logout, account deletion, clearing the stored user).
 */
public class Location2 extends BaseResultViewModel {
    private final AccountRepository repository;
    private String country;
    private String imageUrl;
    private boolean enabled;
    private Language deviceLanguage;

    /**
     * The repository is fixed for the view model's lifetime, and all the account calls below go
     * through it.
     */
    public Location2(AccountRepository repository) {
        this.repository = repository;
    }

    public String getCountry() {
        return country;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Each setter the layout reads sends its own change notification, so bound views reread that
     * value. The getters never notify.
     */
    public void setCountryName(String country) {
        this.country = country;
        notifyPropertyChanged(45);
    }

    public void setCountryIcon(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(0);
    }

    public void setAdmin(boolean admin) {
        this.enabled = admin;
        notifyPropertyChanged(3);
    }

    public void setDeviceLanguage(Language deviceLanguage) {
        // This value is only stored. Unlike the setters above, it sends no change notification, so
        // nothing bound to it refreshes.
        this.deviceLanguage = deviceLanguage;
    }

    public LiveData<User> getUser() {
        return repository.getUser();
    }

    /**
     * Logs out on the server; the stored user stays until clear() is called.
     */
    public LiveData<Resource<String>> logout() {
        return repository.getToken();
    }

    /**
     * Deletes the account on the server.
     */
    public LiveData<Resource<Boolean>> deleteAccount() {
        return repository.getVerificationStatus();
    }

    /**
     * Removes the stored user from the local database.
     */
    public void clear() {
        repository.logout();
    }
}
