/*
 * Models the signed-in user as parsed from JSON, together with local updates made through its
 * setters. It extends BaseObservable, but only setCartCount and setBidCartCount notify bound
 * views, so those are the only fields a binding can follow live; the other setters change state
 * silently. Several getters are aliases over one field: getClinic, isGoldMember, getName and
 * getBidCount return the same values as getDefaultClinic, isGold, getFullName and getBidsCount.
 */
package me.codeline.toothpick.data.model.user;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.category.Specialty;
import me.codeline.toothpick.data.model.clinic.Clinic;

public class User extends BaseObservable implements Serializable {

    private static final long serialVersionUID = -3526811330121352486L;
    /**
     * Kept as a plain field, so it is part of both the JSON form and the Java serialized form of
     * the user.
     */
    @SerializedName("api_token")
    private String apiToken;

    @SerializedName("bids_count")
    private int bidsCount;

    @SerializedName("blocked")
    private boolean blocked;

    /**
     * Field initializers here run when the object is built through its no-argument constructor,
     * which Gson uses when a class has one, so missing cart counts stay 0.
     */
    @SerializedName("cart_count")
    private int cartCount = 0;

    @SerializedName("bid_cart_count")
    private int bidCartCount = 0;

    @SerializedName("bnpl_providers")
    private List<PaymentProvider> bnplProvidersList;

    @SerializedName("can_order")
    private boolean canOrder;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("default_clinic")
    private Clinic defaultClinic;

    @SerializedName("deleted_at")
    private String deletedAt;

    @SerializedName("discount")
    private double discount;

    @SerializedName("email")
    private String email;

    @SerializedName("enable_bnpl")
    private boolean enableBnpl;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("gold")
    private boolean gold;

    @SerializedName("id")
    private int id;

    @SerializedName("is_admin")
    private boolean isAdmin;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("profile_picture")
    private String profilePicture;

    @SerializedName("role_id")
    private int roleId;

    /**
     * Starts as an empty list, so getSpecialties returns a list when the key is missing.
     * setSpecialties(null) replaces it, and getSpecialties then returns null.
     */
    @SerializedName("specialties")
    private List<Specialty> specialties = new ArrayList<>();

    @SerializedName("terms_accepted")
    private boolean termsAccepted;

    @SerializedName("toothpick_plus")
    private boolean toothpickPlus;

    @SerializedName("university")
    private University university;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("username")
    private String username;

    public String getCreatedAt() {
        return createdAt;
    }

    public Clinic getDefaultClinic() {
        return defaultClinic;
    }

    public Clinic getClinic() {
        return defaultClinic;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public boolean isGold() {
        return gold;
    }

    public boolean isGoldMember() {
        return gold;
    }

    public int getRoleId() {
        return roleId;
    }

    public double getDiscount() {
        return discount;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns the full_name value as received. It is not built from firstName and lastName, so
     * changing those does not change it.
     */
    public String getName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * How to reach the user when there is no email: the phone number.
     */
    public String getContact() {
        // Returns phoneNumber whether or not an email exists; it does not check the email.
        return phoneNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public List<Specialty> getSpecialties() {
        return specialties;
    }

    /**
     * Separate from the gold flag; the two are read independently, and neither implies the other
     * here.
     */
    public boolean isToothpickPlus() {
        return toothpickPlus;
    }

    public University getUniversity() {
        return university;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsername() {
        return username;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Read from can_order in the JSON; nothing in this class derives it from blocked or any other
     * flag.
     */
    public boolean canOrder() {
        return canOrder;
    }

    public boolean isEnableBnpl() {
        return enableBnpl;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setBidCartCount(int bidCartCount) {
        this.bidCartCount = bidCartCount;
        // Notifies after the assignment, so an observer reading getBidCartCount sees the new
        // count.
        notifyPropertyChanged(13);
    }

    public void setBidsCount(int bidsCount) {
        this.bidsCount = bidsCount;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * getBnplProviders.
     */
    public void setBnplProviders(List<PaymentProvider> bnplProvidersList) {
        this.bnplProvidersList = bnplProvidersList;
    }

    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
        // Same order as setBidCartCount: assign first, then notify bound views.
        notifyPropertyChanged(26);
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaultClinic(Clinic defaultClinic) {
        this.defaultClinic = defaultClinic;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnableBnpl(boolean enableBnpl) {
        this.enableBnpl = enableBnpl;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setSpecialties(List<Specialty> specialties) {
        this.specialties = specialties;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }

    public void setTermsAccepted(boolean termsAccepted) {
        // terms_accepted is read back through isTermsAccepted; setting it here changes only this
        // object.
        this.termsAccepted = termsAccepted;
    }

    public void setToothpickPlus(boolean toothpickPlus) {
        this.toothpickPlus = toothpickPlus;
    }

    public void setUniversity(University university) {
        this.university = university;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isTermsAccepted() {
        return termsAccepted;
    }

    public String getApiToken() {
        // Returns whatever setApiToken last stored, or the parsed api_token if the setter was
        // never called.
        return apiToken;
    }

    public int getBidCartCount() {
        return bidCartCount;
    }

    public int getBidsCount() {
        return bidsCount;
    }

    public int getBidCount() {
        return bidsCount;
    }

    public List<PaymentProvider> getBnplProviders() {
        // Returns the list stored by setBnplProviders or parsed from bnpl_providers, and null when
        // neither provided one.
        return bnplProvidersList;
    }

    public int getCartCount() {
        return cartCount;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Plain assignment with no notification and no check of the code's format.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
