/*
 * Holds session-wide state for the signed-in user: country, region, currency, search engine
 * settings, price filter bounds, wallet lists, payment providers and a number of flags.
 * Construction restores the last session from AppPreferences through loadCache. onLogin later
 * overwrites the in-memory fields from a Login and persists part of it through applyLoginCache for
 * the next start. Setters either change only a field or also write the value to preferences, and
 * the getCached getters read storage on every call rather than the field. Region and country
 * changes are also pushed into the shared ApiManager and the static ApiEndpoints flag so that
 * requests carry them.
 */
package app.session;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.util5.AppPreferences;
import app.util5.CrashReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiEndpoints;
import app.api.payload.ViewModelModule;
import app.network2.ApiManager;
import app.repository.AccountRepository;
import app.search2.SearchViewModel;

import me.codeline.toothpick.data.model.lists.ColorItem;
import me.codeline.toothpick.data.model.lists.TypeItem;

import me.codeline.library.core.manager.BreadCrumb;
import me.codeline.toothpick.data.model.algolia.Algolia;
import me.codeline.toothpick.data.model.bnpl.PaymentProvider;
import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.data.model.login.Login;
import me.codeline.toothpick.data.model.meili.Meili;
import me.codeline.toothpick.data.model.product.Product;
import me.codeline.toothpick.data.model.tooltips.Tooltips;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;

public class SessionViewModel extends SearchViewModel {

    private boolean ready;
    private boolean cartLoaded = false;
    private int pendingCount;
    private boolean ksa;
    private boolean saudiRegion;
    private String region;
    private Country country;
    private Currency currency;
    private Currency userCurrency;
    private String countryCode;
    private String countryName;
    private double priceRatio;
    private Algolia algolia;
    private Meili meili;
    private String deviceId;
    private boolean plusCountryEnabled;
    private boolean plusBanner;
    private boolean plusEnabled;
    private MutableLiveData<String> messages = new SingleEventLiveData<>(null, true);
    /**
     * Starts as an empty map, so getProductPrices has a value before login; onLogin replaces it
     * with the login's supplier rates.
     */
    private Map<Integer, Double> productPrices = new HashMap<>();
    private boolean algoliaEnabled;
    private String minPrice;
    private String maxPrice;
    private int priceTickCount;
    private Tooltips tooltips;
    private boolean onBoardingListShown;
    private ArrayList<ColorItem> walletItems;
    private ArrayList<TypeItem> walletMethods;
    private boolean university;
    private boolean skipLogin;
    private boolean wholesale;
    private String sessionToken;
    private List<PaymentProvider> bnplProviders;
    private List<PaymentProvider> bnplPaymentProviders;
    private boolean bnplEmpty;
    private boolean walletDialogShown;
    private boolean loggedOut;
    private ProductCallback productCallback;
    private String supportPhoneNumber;

    private AppPreferences preferences;

    public SessionViewModel(Context context, AccountRepository accountRepository) {
        super(accountRepository);
        preferences = AppPreferences.getInstance(context);
        // Cleared on every construction, so a gold flag stored by setGold lasts only until the
        // next session starts.
        preferences.putBoolean("cache_is_gold", false);
        // Runs after preferences is assigned, because every read in loadCache goes through it.
        loadCache(context);
    }

    /**
     * Writes login values to preferences without touching the fields, so they take effect at the
     * next loadCache. It saves whatever the bnplProviders and bnplPaymentProviders fields hold at
     * call time.
     */
    private void applyLoginCache(Login login) {
        setCachedAlgolia(login.getConfig().getAlgolia());
        setCachedMeili(login.getConfig().getMeili());
        // Stored under is_algolia, which loadCache reads back into algoliaEnabled on start.
        setCachedAlgoliaEnabled(login.getConfig().getSearchEngine().equals("algolia"));
        setCachedCurrency(login.getCurrency());
        setCachedMinPrice(login.getCountrySettings().getMinPriceFilter());
        setCachedMaxPrice(login.getCountrySettings().getMaxPriceFilter());
        setCachedPriceTickCount(login.getCountrySettings().getPriceFilterStepCount());
        saveBnplProviders();
        saveBnplPaymentProviders();
    }

    /**
     * Fills the fields from preferences. Booleans fall back to false, and the country name and
     * code fall back to no_country, when nothing is stored.
     */
    private void loadCache(Context context) {
        university = preferences.getBoolean("cache_is_university", false);
        plusEnabled = preferences.getBoolean("cache_is_toothpick_plus_enabled", false);
        plusCountryEnabled = preferences.getBoolean("cache_is_toothpick_plus_country_enabled", false);
        plusBanner = preferences.getBoolean("cache_is_toothpick_plus_enabled", false);
        countryName = preferences.getString("cache_country_name", "no_country");
        countryCode = preferences.getString("cache_country_code", "no_country");
        skipLogin = preferences.getBoolean("cache_skip_login", false);
        ksa = preferences.getBoolean("cache_is_ksa", false);
        country = (Country) preferences.getObject("cache_country");
        tooltips = (Tooltips) preferences.getObject("cache_tooltip");
        onBoardingListShown = preferences.getBoolean("cache_on_boarding_list", false);
        try {
            // Restored from the cached search engine choice, so the matching cache is loaded here.
            algoliaEnabled = Boolean.TRUE.equals(preferences.getObject("is_algolia"));
            // Boolean.TRUE.equals treats a value that was never stored as false, so a first start
            // takes the Meili branch. The engine that is not chosen stays null until onLogin sets
            // both.
            if (algoliaEnabled) {
                algolia = (Algolia) preferences.getObject("cache_algolia");
            } else {
                meili = (Meili) preferences.getObject("cache_meili");
            }
        } catch (Exception e) {
            // A failed read, such as a stored object that fails its cast, is reported and startup
            // continues with whatever fields were already set.
            CrashReporter.report(e);
        }
        currency = (Currency) preferences.getObject("currency");
        minPrice = preferences.getString("minPriceFilter");
        maxPrice = preferences.getString("maxPriceFilter");
        priceTickCount = preferences.getInt("priceTickCount");
        // These are unchecked casts: the stored objects are whatever saveBnplProviders and
        // saveBnplPaymentProviders last wrote.
        bnplProviders = (List<PaymentProvider>) preferences.getObject("bnpl_providers");
        bnplPaymentProviders = (List<PaymentProvider>) preferences.getObject("bnpl_payment_providers");
        // Mirrors the cached region into the static ApiEndpoints flag so the API layer sees it
        // from startup; setKsa keeps the two in step afterwards.
        ApiEndpoints.ksaRegion = ksa;
    }

    private void applyPlus(Login login) {
        setPlusEnabled(login.getUser().isToothpickPlus());
    }

    // Forces the global country header while the Saudi region is active.
    private void updateCountryHeader(Context context) {
        ApiManager apiManager = ViewModelModule.createContainer(context);
        if (saudiRegion) {
            apiManager.setForceGlobalCountry(true);
            apiManager.getHeaders().put("TP-Country", "G0");
        } else {
            apiManager.setForceGlobalCountry(false);
            // Only a header equal to G0 is removed, so a country header set elsewhere survives
            // leaving the Saudi region. For example, TP-Country SA stays, while TP-Country G0 is
            // dropped.
            if ("G0".equals(apiManager.getHeaders().get("TP-Country"))) {
                apiManager.getHeaders().remove("TP-Country");
            }
        }
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setPriceRatio(double priceRatio) {
        this.priceRatio = priceRatio;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public double getPriceRatio() {
        return priceRatio;
    }

    /**
     * Writes storage only. loadCache restores currency from this key at the next start, while
     * setCurrency changes the live value.
     */
    public void setCachedCurrency(Currency currency) {
        preferences.putObject("currency", currency);
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCartLoaded(boolean cartLoaded) {
        this.cartLoaded = cartLoaded;
    }

    /**
     * Reads storage on every call, so after setCurrency it can differ from getCurrency.
     */
    public Currency getCachedCurrency() {
        return (Currency) preferences.getObject("currency");
    }

    /**
     * The header change applies immediately, so callers do not need to adjust the ApiManager
     * themselves.
     */
    public void setSaudiRegion(Context context, boolean saudi) {
        saudiRegion = saudi;
        updateCountryHeader(context);
    }

    public MutableLiveData<String> getMessages() {
        return messages;
    }

    /**
     * Changes only the in-memory choice; setCachedAlgoliaEnabled writes what the next start reads.
     */
    public void setAlgoliaEnabled(boolean enabled) {
        algoliaEnabled = enabled;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setCachedAlgoliaEnabled(boolean enabled) {
        preferences.putObject("is_algolia", enabled);
    }

    public String getCachedMaxPrice() {
        return preferences.getString("maxPriceFilter");
    }

    /**
     * Updates the field, the static ApiEndpoints flag and preferences together, so the region
     * stays consistent now and after a restart.
     */
    public void setKsa(boolean ksa) {
        this.ksa = ksa;
        ApiEndpoints.ksaRegion = ksa;
        preferences.putBoolean("cache_is_ksa", ksa);
    }

    public Meili getMeili() {
        return meili;
    }

    public void setWholesale(Context context, boolean wholesale) {
        this.wholesale = wholesale;
    }

    public Meili getCachedMeili() {
        return (Meili) preferences.getObject("cache_meili");
    }

    /**
     * Copies a fresh Login into the session fields and then persists part of it. A null currency
     * is reported with the user's id and country code but is still applied, so getCurrency can
     * return null afterwards. The config, country settings, user and search engine must all be
     * present: if one is missing, a NullPointerException is thrown part-way and the earlier fields
     * stay updated.
     */
    public void onLogin(Login login) {
        if (login.getCurrency() == null) {
            CrashReporter.report(
                    new Exception("Currency is null"),
                    BreadCrumb.createInfoBreadcrumb(
                            new BreadCrumb.Entry(BreadCrumb.Key.USER_ID, login.getUser().getId()),
                            new BreadCrumb.Entry(BreadCrumb.Key.COUNTRY_CODE, login.getUser().getCountryCode())
                    )
            );
        }
        setCurrency(login.getCurrency());
        setUserCurrency(login.getSecondCurrency());
        // The login carries no pending count or region; those stay unset.
        setAlgolia(login.getConfig().getAlgolia());
        setMeili(login.getConfig().getMeili());
        // Only the exact string algolia selects Algolia; any other value, including a different
        // letter case, leaves algoliaEnabled false.
        setAlgoliaEnabled(login.getConfig().getSearchEngine().equals("algolia"));
        setWalletItems(login.getUserListListColors());
        setWalletMethods(login.getUserListListTypes());
        setCartLoaded(login.isUpdate());
        setMinPrice(login.getCountrySettings().getMinPriceFilter());
        setMaxPrice(login.getCountrySettings().getMaxPriceFilter());
        setPriceTickCount(login.getCountrySettings().getPriceFilterStepCount());
        setSessionToken(login.getToothPayProvider().getTcUrl());
        applyPaymentProviders(login);
        setBnplPaymentProviders(login.getCountrySettings().getBnplPaymentProviders());
        setProductPrices(login.getSuppliersRate());
        setPriceRatio(login.getCountryVat());
        // Must come after applyPaymentProviders and setBnplPaymentProviders because it saves those
        // two fields; called earlier, it would store the lists held before this login.
        applyLoginCache(login);
        applyPlus(login);
        // The country's refund policy page, which the settings screen opens.
        setDeviceId(login.getCountrySettings().getRefundPolicy());
        // The country's support line, which the drawer's "call us" dials.
        supportPhoneNumber = login.getCountrySettings().getSupportPhoneNumber();
        // The user's gold (Plus) flag; the login carries no separate banner flag for the country.
        setPlusCountryEnabled(login.getUser().isGold());
        setReady(login.isAllowBulkOOS());
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getCachedMinPrice() {
        return preferences.getString("minPriceFilter");
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getCachedPriceTickCount() {
        return preferences.getInt("priceTickCount");
    }

    public void setCachedMaxPrice(String cachedMaxPrice) {
        preferences.putString("maxPriceFilter", cachedMaxPrice);
    }

    public int getPriceTickCount() {
        return priceTickCount;
    }

    public void setMeili(Meili meili) {
        this.meili = meili;
    }

    public SessionViewModel.ProductCallback getProductCallback() {
        return productCallback;
    }

    public void setCachedMeili(Meili cachedMeili) {
        preferences.putObject("cache_meili", cachedMeili);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public Currency getUserCurrency() {
        return userCurrency;
    }

    public void setCachedMinPrice(String cachedMinPrice) {
        preferences.putString("minPriceFilter", cachedMinPrice);
    }

    public Map<Integer, Double> getProductPrices() {
        return productPrices;
    }

    /**
     * Saved at once, so loadCache reports the list as already shown on the next start.
     */
    public void setOnBoardingListShown(boolean onBoardingListShown) {
        this.onBoardingListShown = onBoardingListShown;
        preferences.putBoolean("cache_on_boarding_list", onBoardingListShown);
        notifyPropertyChanged(107);
    }

    public Tooltips getTooltips() {
        return tooltips;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public ArrayList<ColorItem> getWalletItems() {
        return walletItems;
    }

    public void setCachedPriceTickCount(int cachedPriceTickCount) {
        preferences.putInt("priceTickCount", cachedPriceTickCount);
    }

    public ArrayList<TypeItem> getWalletMethods() {
        return walletMethods;
    }

    public void setPriceTickCount(int priceTickCount) {
        this.priceTickCount = priceTickCount;
    }

    public void setProductCallback(SessionViewModel.ProductCallback productCallback) {
        this.productCallback = productCallback;
    }

    public boolean isAlgoliaEnabled() {
        return algoliaEnabled;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isReady() {
        return ready;
    }

    public void setUserCurrency(Currency userCurrency) {
        this.userCurrency = userCurrency;
    }

    public boolean isPlusBanner() {
        return plusBanner;
    }

    public void setSkipLogin(boolean skipLogin) {
        this.skipLogin = skipLogin;
        preferences.putBoolean("cache_skip_login", skipLogin);
    }

    public boolean isPlusCountryEnabled() {
        return plusCountryEnabled;
    }

    /**
     * Stores the map reference as given; a null from the login replaces the empty default.
     */
    public void setProductPrices(Map<Integer, Double> productPrices) {
        this.productPrices = productPrices;
    }

    public boolean isBnplEmpty() {
        return bnplEmpty;
    }

    public void setTooltips(Tooltips tooltips) {
        this.tooltips = tooltips;
        preferences.putObject("cache_tooltip", tooltips);
    }

    public boolean isCartLoaded() {
        return cartLoaded;
    }

    /**
     * Writes the same key that loadCache reads into both plusEnabled and plusBanner at start.
     */
    public void setPlusEnabled(boolean plusEnabled) {
        this.plusEnabled = plusEnabled;
        preferences.putBoolean("cache_is_toothpick_plus_enabled", plusEnabled);
    }

    public boolean isSaudiRegion() {
        return saudiRegion;
    }

    /**
     * Reads no field or preference, so nothing in this class can turn it on.
     */
    public boolean isGold() {
        return false;
    }

    /**
     * Stores the gold flag the drawer screen toggles; isGold stays off in this build.
     */
    public void setGold(boolean gold) {
        preferences.putBoolean("cache_is_gold", gold);
    }

    public void setUniversity(boolean university) {
        this.university = university;
        preferences.putBoolean("cache_is_university", university);
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    /**
     * How many bid orders were placed from this device; the first one gets a success dialog.
     */
    public int getBidSuccessCount() {
        return preferences.getInt("cache_bid_success_count");
    }

    /**
     * Overwrites the stored count; callers do any incrementing themselves.
     */
    public void setBidSuccessCount(int count) {
        preferences.putInt("cache_bid_success_count", count);
    }

    /**
     * Keeps the field and the stored flag in step; isCachedWalletDialogShown reads the stored
     * flag.
     */
    public void setWalletDialogShown(boolean walletShown) {
        walletDialogShown = walletShown;
        preferences.putBoolean("cache_show_toothpick_wallet_dialog", walletShown);
    }

    public boolean isWholesale() {
        return wholesale;
    }

    public void setWalletItems(ArrayList<ColorItem> walletItems) {
        this.walletItems = walletItems;
    }

    public boolean isOnBoardingListShown() {
        return onBoardingListShown;
    }

    public void setWalletMethods(ArrayList<TypeItem> walletMethods) {
        this.walletMethods = walletMethods;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public boolean isSkipLogin() {
        return skipLogin;
    }

    public boolean isPlusEnabled() {
        return plusEnabled;
    }

    public boolean isCachedWalletDialogShown() {
        return preferences.getBoolean("cache_show_toothpick_wallet_dialog", false);
    }

    public boolean isUniversity() {
        return university;
    }

    public void setAlgolia(Algolia algolia) {
        this.algolia = algolia;
    }

    public void setCachedAlgolia(Algolia cachedAlgolia) {
        preferences.putObject("cache_algolia", cachedAlgolia);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Writes the plus-country key, the same one setPlusCountryEnabled writes, so whichever of the
     * two is called later decides the value for the next start.
     */
    public void setPlusBanner(boolean plusBanner) {
        this.plusBanner = plusBanner;
        preferences.putBoolean("cache_is_toothpick_plus_country_enabled", plusBanner);
    }

    public void setPlusCountryEnabled(boolean plusCountryEnabled) {
        this.plusCountryEnabled = plusCountryEnabled;
        // Stored under the plus-country key, which loadCache reads into plusCountryEnabled.
        preferences.putBoolean("cache_is_toothpick_plus_country_enabled", plusCountryEnabled);
    }

    /**
     * Persists the list the field holds at call time, so call it after setBnplPaymentProviders.
     */
    public void saveBnplPaymentProviders() {
        preferences.putObject("bnpl_payment_providers", bnplPaymentProviders);
    }

    public void saveBnplProviders() {
        preferences.putObject("bnpl_providers", bnplProviders);
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
        notifyPropertyChanged(15);
    }

    public void setBnplPaymentProviders(List<PaymentProvider> bnplPaymentProviders) {
        this.bnplPaymentProviders = bnplPaymentProviders;
    }

    public Algolia getAlgolia() {
        return algolia;
    }

    /**
     * Takes the login user's provider list and records whether it was empty before any change. For
     * users who are not gold, it removes the first entry with the in-house pay id and puts the
     * login's own pay provider first. For example, [A, TOOTHPAY, B] becomes [pay provider, A, B],
     * and an empty list becomes [pay provider] while bnplEmpty stays true. Gold users keep the
     * server list as it is. The list must not be null.
     */
    public void applyPaymentProviders(Login login) {
        bnplProviders = login.getUser().getBnplProviders();
        bnplEmpty = bnplProviders.isEmpty();
        if (!login.getUser().isGold()) {
            // Move the in-house pay provider to the top of the list
            for (int i = 0; i < bnplProviders.size(); i++) {
                if (bnplProviders.get(i).getId() == PaymentProvider.Provider.TOOTHPAY.id) {
                    bnplProviders.remove(bnplProviders.get(i));
                    // Stops at the first match, so a second entry with the same id would remain.
                    break;
                }
            }
            bnplProviders.add(0, login.getToothPayProvider());
        }
    }

    public Algolia getCachedAlgolia() {
        return (Algolia) preferences.getObject("cache_algolia");
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public List<PaymentProvider> getBnplPaymentProviders() {
        return bnplPaymentProviders;
    }

    /**
     * Persisted as an object; loadCache restores it from the same key.
     */
    public void setCountry(Country country) {
        this.country = country;
        preferences.putObject("cache_country", country);
    }

    public List<PaymentProvider> getBnplProviders() {
        return bnplProviders;
    }

    /**
     * Sets the field, preferences and the ApiManager's country code, so later requests use the new
     * code without waiting for a restart.
     */
    public void setCountryCode(Context context, String countryCode) {
        this.countryCode = countryCode;
        preferences.putString("cache_country_code", countryCode);
        ViewModelModule.createContainer(context).setCountryCode(countryCode);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
        preferences.putString("cache_country_name", countryName);
        notifyPropertyChanged(45);
    }

    public Country getCountry() {
        return country;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Bid mode: the shop and the product screens count and add to the bid cart ("request prices")
     * instead of the cart. It follows the gold flag, which this build keeps off.
     */
    public boolean isBidMode() {
        return isGold();
    }

    /**
     * Gives the same answer as isBidMode, since both follow isGold.
     */
    public boolean isFeatureDisabled() {
        return isGold();
    }

    /**
     * The signed-in user, as the account repository holds it.
     */
    public LiveData<User> getCurrentUser() {
        return getUser();
    }

    /**
     * The unread notification count, shown on the hub tab and in the hub's menu; refresh asks the
     * server again.
     */
    public LiveData<Integer> getCartBadgeCount() {
        return getPageLiveData();
    }

    /**
     * Returns the same LiveData that getCartBadgeCount returns, so both observers see one value.
     */
    public LiveData<Integer> getCartCount() {
        return getPageLiveData();
    }

    public void refresh() {
        observePageChanges();
    }

    /**
     * The price ratio of each supplier, by supplier id, from the login.
     */
    public Map<Integer, Double> getSupplierRates() {
        return getProductPrices();
    }

    /**
     * Drops the product callback of the screen that was shown, before another tab opens.
     */
    public void resetNavigation() {
        productCallback = null;
    }

    /**
     * A screen registers one through setProductCallback, and it is held until resetNavigation
     * clears it.
     */
    public interface ProductCallback {
        void onProductSelected(Product product);
    }

}
