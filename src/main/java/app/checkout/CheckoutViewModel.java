package app.checkout;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import app.repository.AccountRepository;
import app.result.Resource;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The profile form that completes a sign-up: phone number (with its country code), first and last
 * name, email, role and specialties. The screen reuses some slots under other names: name holds
 * the phone number, email the country code, phone the first name, street the last name and city
 * the email.
 */
public class CheckoutViewModel extends BaseResultViewModel {

    private final AccountRepository repository;
    /**
     * The request the screen was opened with (215 returns to the caller, 228 and others go on to
     * the map).
     */
    private int status = -1;
    private User user;
    private boolean express;
    /**
     * Phone number and country code start empty rather than null, unlike the three form fields
     * below.
     */
    private String name = "";
    private String email = "";
    /** The form's first name, last name and email: null until it is submitted, so its validators flag nothing before. */
    private String phone;
    private String street;
    private String city;
    private Role shippingRole;
    /**
     * The lists start empty, so their getters can be read before any setter runs. The setters keep
     * the caller's list itself, not a copy.
     */
    private List<Role> roles = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();

    public CheckoutViewModel(AccountRepository repository) {
        this.repository = repository;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Notifies the binding so views bound to status redraw; the button label is derived from
        // it.
        notifyPropertyChanged(22);
    }

    /**
     * The signed-in user as stored on the device.
     */
    public LiveData<User> getUserData() {
        return repository.getUser();
    }

    /**
     * The same stored user, for the form's binding.
     */
    public LiveData<User> getUser() {
        return repository.getUser();
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Stores the user the server returned after completing the profile.
     */
    public void updateUser2(User user) {
        repository.saveUser(user);
    }

    /**
     * Sends the profile; the server answers with the updated user.
     */
    public LiveData<Resource<User>> completeProfile(String phoneNumber, String countryCode, String firstName,
                                                    String lastName, String email, int roleId,
                                                    List<Integer> categoryIds) {
        // The five strings go to signUp in this order. They share one type, so a swapped argument
        // still compiles.
        return repository.signUp(phoneNumber, countryCode, firstName, lastName, email, roleId, categoryIds);
    }

    /**
     * The roles stored at login.
     */
    public LiveData<List<Role>> fetchRoles() {
        return repository.getRoles();
    }

    /**
     * The specialties stored at login.
     */
    public LiveData<List<Category>> fetchCategories() {
        return repository.getCategories();
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories3() {
        return categories;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public Role getShippingRole() {
        return shippingRole;
    }

    public void setShippingRole(Role shippingRole) {
        this.shippingRole = shippingRole;
    }

    /**
     * The profile is being sent; the binding shows progress instead of the submit button.
     */
    public boolean isVisible() {
        return express;
    }

    public void setExpress(boolean express) {
        this.express = express;
        // Like setStatus and the three form setters below, this notifies the binding; the other
        // setters change state without redrawing bound views.
        notifyPropertyChanged(97);
    }

    public int getButtonLabel() {
        // Only 215 shows the save label; the default -1 and every other status show submit.
        return status == 215 ? R.string.save : R.string.submit;
    }

    /**
     * Whether the signed-in user still has to pick a role.
     */
    public boolean isRoleRequired() {
        // Before setUser runs, user is null and a role is asked for; a roleId of 0 counts as none
        // picked.
        return user == null || user.getRoleId() == 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(63);
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
        notifyPropertyChanged(92);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(57);
    }
}
