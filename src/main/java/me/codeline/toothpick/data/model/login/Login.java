/*
 * Gson-mapped login payload gathering the user, country settings and VAT, categories, clinic
 * types, config, two currencies, roles, a payment provider, supplier rates, filter and sort
 * options, and user-list types and colors. No constructor or setters are declared, so fields are
 * filled by deserialization. Each getter returns the field itself, so changing a returned list or
 * map changes this object.
 */
package me.codeline.toothpick.data.model.login;

import com.google.gson.annotations.SerializedName;

import me.codeline.toothpick.data.model.lists.ColorItem;
import me.codeline.toothpick.data.model.lists.TypeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.category.Category;
import me.codeline.toothpick.data.model.clinic.ClinicType;
import me.codeline.toothpick.data.model.config.Config;
import me.codeline.toothpick.data.model.country.CountrySettings;
import me.codeline.toothpick.data.model.filter.Filter;
import me.codeline.toothpick.data.model.role.Role;
import me.codeline.toothpick.data.model.sort.Sort;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;

public class Login implements Serializable {
    /**
     * Explicit id keeps Java-serialized instances readable across recompiles as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -329464013562320622L;
    @SerializedName("update")
    private boolean update;
    @SerializedName("user_list_type")
    private ArrayList<TypeItem> userListListTypes;
    @SerializedName("user_list_color")
    private ArrayList<ColorItem> userListListColors;

    @SerializedName("user")
    private User user;
    @SerializedName("country_settings")
    private CountrySettings countrySettings;
    @SerializedName("categories")
    private ArrayList<Category> categories;
    /**
     * Read from the generic JSON key types.
     */
    @SerializedName("types")
    private ArrayList<ClinicType> clinicTypes;
    @SerializedName("config")
    private Config config;
    @SerializedName("currency")
    private Currency currency;
    /**
     * Read from the JSON key currency2; if absent it stays null, like every other object field
     * here.
     */
    @SerializedName("currency2")
    private Currency secondCurrency;
    /**
     * Primitive, so a missing country_vat reads as 0.0 rather than null, just as missing update or
     * allow_bulk_oos read as false.
     */
    @SerializedName("country_vat")
    private double countryVat;
    @SerializedName("roles")
    private ArrayList<Role> roles;
    @SerializedName("allow_bulk_oos")
    private boolean allowBulkOOS;
    @SerializedName("toothpay_provider")
    private PaymentProvider toothPayProvider;
    /**
     * Gson turns the JSON object's string keys into Integer keys, so a key "12" becomes 12, and a
     * non-numeric key makes parsing fail.
     */
    @SerializedName("suppliers_rate")
    private Map<Integer, Double> suppliersRate;
    @SerializedName("filter")
    private ArrayList<Filter> filter;
    @SerializedName("sort")
    private ArrayList<Sort> sort;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public ArrayList<ClinicType> getClinicTypes() {
        return clinicTypes;
    }

    public Config getConfig() {
        return config;
    }

    public CountrySettings getCountrySettings() {
        return countrySettings;
    }

    public double getCountryVat() {
        return countryVat;
    }

    public Currency getCurrency() {
        return currency;
    }

    public ArrayList<Filter> getFilter() {
        return filter;
    }

    public ArrayList<Role> getRoles() {
        return roles;
    }

    public Currency getSecondCurrency() {
        return secondCurrency;
    }

    public ArrayList<Sort> getSort() {
        return sort;
    }

    public Map<Integer, Double> getSuppliersRate() {
        return suppliersRate;
    }

    public PaymentProvider getToothPayProvider() {
        return toothPayProvider;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<ColorItem> getUserListListColors() {
        return userListListColors;
    }

    public ArrayList<TypeItem> getUserListListTypes() {
        return userListListTypes;
    }

    public boolean isAllowBulkOOS() {
        return allowBulkOOS;
    }

    public boolean isUpdate() {
        return update;
    }
}
