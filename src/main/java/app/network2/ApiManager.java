/*
 * Wraps the app's API calls in one shared network manager. Each public method picks an endpoint
 * from ApiEndpoints, builds its body or query with RequestJsonFactory, and passes both to the get,
 * post, put, delete or download helpers of BaseNetworkManager, together with the shared headers
 * map and the class the response is parsed into. The headers map carries locale, country and
 * bearer-token values. It is filled in the constructor from cached storage, refilled by
 * applyUserHeaders each time the stored user LiveData changes, and patched directly by the locale
 * and country setters. executeRequest is overridden to expand a leading base-URL marker, and
 * handleOffline shows a single retry dialog that queues requests arriving while it is up.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.codeline.library.core.manager.BaseNetworkManager;
import me.codeline.toothpick.data.UpdateWrapper;
import me.codeline.toothpick.data.database.ToothpickDatabase;
import me.codeline.toothpick.data.model.PaymentWrapper;
import me.codeline.toothpick.data.model.article.ArticlesWrapper;
import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.model.article.SourcesWrapper;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.bid.BidWrapper;
import me.codeline.toothpick.data.model.bid.BidsWrapper;
import me.codeline.toothpick.data.model.bid.PlaceBidWrapper;
import me.codeline.toothpick.data.model.bnpl.PaymentsWrapper;
import me.codeline.toothpick.data.model.brand.BrandsWrapper;
import me.codeline.toothpick.data.model.bulk.BulkWrapper;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.cart.CartWrapper;
import me.codeline.toothpick.data.model.category.CategoriesWrapper;
import me.codeline.toothpick.data.model.checkout.CheckoutWrapper;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.clinic.ClinicWrapper;
import me.codeline.toothpick.data.model.clinic.ClinicsWrapper;
import me.codeline.toothpick.data.model.country.CountriesWrapper;
import me.codeline.toothpick.data.model.event.EventScheduleWrapper;
import me.codeline.toothpick.data.model.event.EventWrapper;
import me.codeline.toothpick.data.model.event.EventsWrapper;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.home.HomeWrapper;
import me.codeline.toothpick.data.model.lists.ListWrapper;
import me.codeline.toothpick.data.model.lists.ListsWrapper;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.lists.UserListProductWrapper;
import me.codeline.toothpick.data.model.login.LoginWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.notification.NotificationsCountWrapper;
import me.codeline.toothpick.data.model.notification.NotificationsWrapper;
import me.codeline.toothpick.data.model.order.OrderWrapper;
import me.codeline.toothpick.data.model.order.OrdersWrapper;
import me.codeline.toothpick.data.model.product.InquiriesWrapper;
import me.codeline.toothpick.data.model.product.ProductInquiry;
import me.codeline.toothpick.data.model.product.ProductWrapper;
import me.codeline.toothpick.data.model.product.ProductsWrapper;
import me.codeline.toothpick.data.model.product.RequestedProductsWrapper;
import me.codeline.toothpick.data.model.promocode.PromoCodeWrapper;
import me.codeline.toothpick.data.model.review.ReviewWrapper;
import me.codeline.toothpick.data.model.review.ReviewsWrapper;
import me.codeline.toothpick.data.model.search.SearchCategoriesWrapper;
import me.codeline.toothpick.data.model.suborder.SubordersWrapper;
import me.codeline.toothpick.data.model.supplier.SuppliersWrapper;
import me.codeline.toothpick.data.model.ticket.TicketWrapper;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.data.model.user.UserWrapper;
import me.codeline.toothpick.data.model.wallet.ContactOrderWrapper;
import me.codeline.toothpick.data.model.wallet.ContactPaymentDetailsWrapper;
import me.codeline.toothpick.data.model.wallet.ContactPaymentWrapper;
import me.codeline.toothpick.data.model.wallet.RefundWrapper;
import me.codeline.toothpick.data.model.wallet.WalletsWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.ApiEndpoints;
import me.codeline.library.dialog.DialogUtils;
import app.api.payload.RequestJsonFactory;
import request.ApiCall;

/**
 * Process-wide API facade. Callers normally reach it through getInstance so that one headers map
 * and one offline queue serve the whole app. Public methods that return ApiCall hand back the base
 * class's call handle; the void ones discard it.
 */
public class ApiManager extends BaseNetworkManager {

    /**
     * Set on the first getInstance call and then reused, so the Context passed by later callers is
     * ignored.
     */
    private static ApiManager instance;
    /**
     * Static, so at most one offline dialog is tracked across all instances. It goes back to null
     * when the user picks Retry or Cancel, which lets the next offline failure show a fresh
     * dialog.
     */
    private static AlertDialog offlineDialog;


    /**
     * Read only by applyUserHeaders, so changing it affects TP-Country only when that method next
     * runs.
     */
    private boolean forceGlobalCountry;

    /**
     * Monitor used by getInstance while it constructs the singleton.
     */
    private static final Object instanceLock = new Object();

    /**
     * Requests that fail while the offline dialog is showing. The Retry and Cancel handlers
     * replace it with a new empty list rather than clearing it.
     */
    private ArrayList<Request> pendingRequests = new ArrayList<>();
    /**
     * Shared by reference with every request helper call below, and also returned by getHeaders.
     * Any put into it shows up in requests issued afterwards.
     */
    private HashMap<String, String> headers = new HashMap<>();

    /**
     * Value written to the TP-Locale header. It starts from the cached language, or "en" when none
     * is cached.
     */
    private String locale;
    /**
     * Country sent as TP-Country unless forceGlobalCountry is set. It may be null when no country
     * has been cached.
     */
    private String countryCode;

    /**
     * Stored user from the settings DAO. Each change feeds applyUserHeaders through userObserver.
     */
    private LiveData<User> currentUser;
    /**
     * Registered with observeForever and never removed by this class, so it keeps the headers in
     * step for as long as the instance lives.
     */
    private Observer<User> userObserver;

    /**
     * Sets the base URL and timeout, restores locale and country from storage, applies headers for
     * any cached login at once, and then subscribes to the database user so that later logins or
     * token changes rewrite the headers.
     */
    public ApiManager(Context context) {
        super(context);
        setBaseUrl(ApiEndpoints.apiBaseUrl());
        setRequestTimeout(15000);

        // Locale and country are read before applyUserHeaders runs below, because that method
        // writes both into the headers.
        locale = getStorage().getString("cache_language", "en");
        countryCode = getStorage().getString("cache_country_code");

        // The database is opened with the application context so that it does not hold on to the
        // caller's Activity.
        ToothpickDatabase db = ToothpickDatabase.getInstance(context.getApplicationContext());

        if (userObserver != null && currentUser != null)
            currentUser.removeObserver(userObserver);

        if (headers != null)
            headers.clear();

        // The cached login gives headers to requests made before the LiveData delivers its first
        // value, which only arrives after the main-thread post below.
        User user = (User) getStorage().getObject("cache_login");

        // With no cached user, only the country and locale values are missing until the observer
        // fires; no Authorization header exists yet.
        if (user != null)
            applyUserHeaders(user);

        // Gets the user LiveData. Observation starts later, on the main thread.
        this.currentUser = db.getSettingsDao().getUser();
        // Every emitted user, including null, goes through applyUserHeaders. A null user refreshes
        // country and locale but leaves any existing Authorization entry in place.
        this.userObserver = new Observer<User>() {

            @Override
            public void onChanged(User user) {
                applyUserHeaders(user);
            }
        };

        // LiveData.observeForever must be called on the main thread. Posting to the main looper
        // lets the constructor run on any thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                currentUser.observeForever(userObserver);
            }
        };
        // The subscription runs later on the main thread, so a request sent right after
        // construction relies on the cached-login headers set above.
        mainHandler.post(myRunnable);
    }

    /**
     * Builds the instance only while the field is still null, always from the application context,
     * then returns the stored instance on every call.
     */
    public static ApiManager getInstance(Context context) {

        // The null check happens outside the synchronized block, and the field is assigned inside
        // it without a second check.
        if (instance == null) {
            synchronized (instanceLock) {
                instance = new ApiManager(context.getApplicationContext());
            }
        }

        return instance;
    }

    /**
     * Creates the singleton early, so that headers and the user observer are ready before the
     * first request.
     */
    public static void init(Context context) {

        getInstance(context);
    }

    /**
     * Writes the header at once and keeps the field, so that a later applyUserHeaders call re-puts
     * the same value instead of reverting it.
     */
    public void setLocale(String locale) {
        headers.put("TP-Locale", locale);
        this.locale = locale;
    }

    /**
     * Overrides TP-Country at once, even when forceGlobalCountry is set. The forced value only
     * comes back when applyUserHeaders next runs.
     */
    public void setCountryCode(String countryCode) {
        headers.put("TP-Country", countryCode);
        this.countryCode = countryCode;
    }

    /**
     * Takes effect on the next applyUserHeaders call, for example the next user change, not
     * immediately.
     */
    public void setForceGlobalCountry(boolean forceGlobalCountry) {
        this.forceGlobalCountry = forceGlobalCountry;
    }

    /**
     * Called by the base class when a request cannot be sent for lack of connectivity. Example:
     * request A fails and opens the dialog, then B and C fail while it shows, so pending becomes
     * [B, C]. Retry appends A and resends B, C, A in that order, while Cancel drops all three.
     */
    @Override
    public void handleOffline(com.android.volley.Request request) {

        // A dialog needs an Activity. Because getInstance stores the application context, an
        // instance built through it never shows the dialog.
        if (offlineDialog == null && context instanceof Activity) {

            offlineDialog = DialogUtils.showDialog((Activity) context, "",
                    "You seem to be offline. Check your internet connection and try again",
                    "Retry", "Cancel", false,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request that opened the dialog was not queued earlier, so it is
                            // added here and goes out after the ones queued while the dialog was
                            // up.
                            pendingRequests.add(request);

                            // Each queued request is resent through the base class's sendRequest.
                            // A request that fails again can trigger handleOffline once more.
                            for (com.android.volley.Request pending : pendingRequests)
                                sendRequest(context, pending);

                            // The list is replaced only after the loop. Clearing it during
                            // iteration would break the for-each iterator.
                            pendingRequests = new ArrayList<>();
                            offlineDialog = null;
                        }
                    },

                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel drops the triggering request and every queued one; none of
                            // their callbacks are resent from here.
                            pendingRequests = new ArrayList<>();
                            offlineDialog = null;
                        }
                    });

        } else if (offlineDialog != null) {
            // Reached while a dialog is already showing; its Retry or Cancel takes the request.
            // With no Activity context no dialog runs, so nothing is queued.
            pendingRequests.add(request);
        }
        // Logged on every call, whether a dialog was shown, a request was queued, or neither.
        Log.v("NetworkManager", "No connection ");
    }


    /*
     *
     *
     *---------------------------------------------------API Requests Start ---------------------------------
     *
     *
     */


    public ApiCall<UserListProductWrapper> fetchUserListProduct(int id, RequestCallback<UserListProductWrapper> callback) {
        // GETs the list root URL with "/" and the id appended, for example id 12 gives listRootUrl
        // + "/12". It sends no body and parses the reply as UserListProductWrapper.
        return get(ApiEndpoints.listRootUrl + "/" + id,
                null,
                headers,
                callback,
                UserListProductWrapper.class);
    }

    /**
     * Plain GET with no body. The returned ApiCall is exposed to the caller.
     */
    public ApiCall<CategoriesWrapper> fetchCategories(RequestCallback<CategoriesWrapper> callback) {
        return get(ApiEndpoints.categoryListUrl,
                null,
                headers,
                callback,
                CategoriesWrapper.class);
    }

    /**
     * Same plain GET pattern as fetchCategories, but the call handle is discarded.
     */
    public void fetchCountries(RequestCallback<CountriesWrapper> callback) {
        get(
                ApiEndpoints.countryAllUrl,
                null,
                headers,
                callback,
                CountriesWrapper.class);
    }

    /**
     * GET to the info endpoint with a device-info body built from the context, parsed as
     * LoginWrapper.
     */
    public void fetchAccount(RequestCallback<LoginWrapper> callback) {

        get(ApiEndpoints.infoUrl,
                RequestJsonFactory.deviceInfoBody(context),
                headers, callback,
                LoginWrapper.class);
    }

    /**
     * POSTs the product list, serialized by productsBody, to the product-request endpoint.
     */
    public void addProductsToCart(List<ProductInquiry> products, RequestCallback<MessageWrapper> callback) {


        post(ApiEndpoints.productRequestUrl,
                RequestJsonFactory.productsBody(products),
                headers, callback,
                MessageWrapper.class);

    }


    /**
     * The flag only chooses the URL, the global home page when true and the website home page
     * otherwise; headers and body are the same either way.
     */
    public ApiCall<HomeWrapper> fetchHome(boolean isGlobal, RequestCallback<HomeWrapper> callback) {

        return get(
                isGlobal ? ApiEndpoints.globalHomePageUrl : ApiEndpoints.websiteHomePageUrl,
                null,
                headers,
                callback,
                HomeWrapper.class);
    }


    /**
     * Downloads the payment export as raw bytes. The seven filter values go through
     * paymentFilterBody in a different argument order from this signature: type, contactId,
     * userId, orderId, then the three strings.
     */
    public void downloadInvoice(int type, int orderId, int contactId, int userId, String reference, String patientwallet, String merchantwallet, RequestCallback<byte[]> callback) {

        download(
                ApiEndpoints.patientPaymentExportUrl,
                RequestJsonFactory.paymentFilterBody(type, contactId, userId, orderId, reference, patientwallet, merchantwallet),
                headers,
                callback,
                byte[].class, true);
    }

    /**
     * POSTs the four strings to the send-OTP endpoint as a recaptchaLoginBody.
     */
    public void submitFeedback(String feedback, String name, String email, String phone, RequestCallback<MessageWrapper> callback) {


        post(ApiEndpoints.sendOtpUrl,
                RequestJsonFactory.recaptchaLoginBody(feedback, name, email, phone),
                headers, callback,
                MessageWrapper.class);
    }


    /**
     * GET to product search with a category, page, tag and page-size query. The ApiCall is
     * returned so callers can hold on to it.
     */
    public ApiCall<ProductsWrapper> fetchProductsByCategory(int categoryId, int page, String tag, int perPage, RequestCallback<ProductsWrapper> callback) {

        return get(ApiEndpoints.searchProductsUrl,
                RequestJsonFactory.categoryPageQuery(categoryId, page, tag, perPage),
                headers,
                callback,
                ProductsWrapper.class);
    }

    /**
     * replaceAll treats "%s" as a regex that matches the literal text, so each "%s" in the URL
     * becomes the number; for example, 42 turns ".../%s" into ".../42". The company string is sent
     * as a patientFileBody.
     */
    public void updateContactDetails(int request, String company, RequestCallback<MessageWrapper> callback) {

        put(ApiEndpoints.patientPaymentByIdUrl.replaceAll("%s", String.valueOf(request)),
                RequestJsonFactory.patientFileBody(company),
                headers,
                callback,
                MessageWrapper.class);
    }

    /**
     * GET to product reviews with product id and page in the body.
     */
    public void fetchReviews(int id, int page, RequestCallback<ReviewsWrapper> callback) {
        get(ApiEndpoints.productReviewsUrl,
                RequestJsonFactory.pageProductBody(id, page),
                headers,
                callback,
                ReviewsWrapper.class);
    }

    /**
     * Plain GET with no body for the notification count.
     */
    public void fetchNotificationCount(RequestCallback<NotificationsCountWrapper> callback) {

        get(ApiEndpoints.notificationCountUrl,
                null,
                headers,
                callback,
                NotificationsCountWrapper.class);
    }

    /**
     * POSTs perPage and page, in that order, to the cart-quantity endpoint as productQuantityBody,
     * parsed as MessageWrapper.
     */
    public void fetchNotificationFeed(int perPage, int page, RequestCallback<MessageWrapper> callback) {
        post(ApiEndpoints.cartQuantityUrl,
                RequestJsonFactory.productQuantityBody(perPage, page),
                headers, callback,
                MessageWrapper.class);

    }

    /**
     * POSTs with no body to the bid-cancel URL with "/" and the id appended.
     */
    public void fetchMessageDetail(int id, RequestCallback<MessageWrapper> callback) {
        post(ApiEndpoints.bidCancelUrl + "/" + id,
                null,
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * POSTs a push-registration body built from the context to the terms-accepted endpoint.
     */
    public void requestAccountDelete(RequestCallback<MessageWrapper> callback) {

        post(ApiEndpoints.termsAcceptedUrl,
                RequestJsonFactory.pushRegistrationBody(context),
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * Passes the three values to productMessageBody in signature order and POSTs them to the
     * inquiry endpoint.
     */
    public void updateAddress(int override, String address, int orderId, RequestCallback<MessageWrapper> callback) {
        post(ApiEndpoints.inquiryUrl,
                RequestJsonFactory.productMessageBody(override, address, orderId),
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * POSTs the device-id body to the user-device endpoint and parses the reply as UpdateWrapper.
     */
    public void checkForUpdates(RequestCallback<UpdateWrapper> callback) {

        post(ApiEndpoints.userDeviceUrl,
                RequestJsonFactory.deviceIdBody(context),
                headers, callback,
                UpdateWrapper.class);
    }

    /**
     * POSTs with no body, so the request carries nothing beyond the shared headers.
     */
    public void placeBid(RequestCallback<PlaceBidWrapper> callback) {


        post(ApiEndpoints.bidPlaceUrl,
                null,
                headers, callback,
                PlaceBidWrapper.class);
    }

    /**
     * Sends a DELETE to the clinic endpoint with the id wrapped by idBody.
     */
    public void markMessageRead(int id, RequestCallback<MessageWrapper> callback) {

        delete(ApiEndpoints.clinicUrl,
                RequestJsonFactory.idBody(id),
                headers, callback,
                MessageWrapper.class);

    }

    /**
     * GET to the bid URL with "/" and the id appended; no body.
     */
    public void fetchBid(int id, RequestCallback<BidWrapper> callback) {


        get(ApiEndpoints.bidUrl + "/" + id,
                null,
                headers,
                callback,
                BidWrapper.class);
    }

    /**
     * Paged GET to the favorite-products endpoint, with only the page number in the body.
     */
    public void fetchProducts(int page, RequestCallback<ProductsWrapper> callback) {


        get(ApiEndpoints.favoriteProductsUrl,
                RequestJsonFactory.pageOnlyBody(page),
                headers,
                callback,
                ProductsWrapper.class);
    }

    public void updateCartItem(int favorited, boolean registered, RequestCallback<MessageWrapper> callback) {


        // POSTs the int and boolean, in signature order, to the favorite-product endpoint as
        // productStatusBody.
        post(ApiEndpoints.favoriteProductUrl,
                RequestJsonFactory.productStatusBody(favorited, registered),
                headers,
                callback,
                MessageWrapper.class);
    }

    /**
     * The id argument is used as the page value of pageBody for the clinic list GET.
     */
    public void fetchClinics(int id, RequestCallback<ClinicsWrapper> callback) {

        get(ApiEndpoints.clinicListUrl,
                RequestJsonFactory.pageBody(id),
                headers, callback,
                ClinicsWrapper.class);

    }

    /**
     * All ten clinic fields go into clinicBody in signature order. The reply is parsed as
     * ClinicWrapper.
     */
    public void updateClinic(int id, String name, String phone, String email, String address, String area, String street, int countryId, double latitude, double longitude, RequestCallback<ClinicWrapper> callback) {

        post(ApiEndpoints.clinicUpdateUrl,
                RequestJsonFactory.clinicBody(id, name, phone, email, address, area, street, countryId, latitude, longitude),
                headers, callback,
                ClinicWrapper.class);
    }

    public ApiCall<ListWrapper> fetchLists(int id, String category, int lab, int next, String result, RequestCallback<ListWrapper> callback) {

        // Uses POST rather than GET, so the five filter values travel in the request body. The
        // ApiCall is returned.
        return post(ApiEndpoints.listUrl,
                RequestJsonFactory.userListBody(id, category, lab, next, result),
                headers,
                callback,
                ListWrapper.class);
    }

    /**
     * The int and boolean map, in order, onto pageHistoryBody for the bid-list GET.
     */
    public void fetchBids(int previous, boolean id, RequestCallback<BidsWrapper> callback) {

        get(ApiEndpoints.bidListUrl,
                RequestJsonFactory.pageHistoryBody(previous, id),
                headers,
                callback,
                BidsWrapper.class);
    }

    public void login(String registration, String password, String phone, String recaptcha, RequestCallback<LoginWrapper> callback) {


        // The context is passed along with the four strings so that otpVerifyBody can add device
        // details to the login POST.
        post(ApiEndpoints.loginUrl,
                RequestJsonFactory.otpVerifyBody(context, registration, password, phone, recaptcha),
                headers, callback,
                LoginWrapper.class);

    }

    /**
     * Ten values go into appointmentListBody in signature order and are POSTed to the quote-order
     * endpoint. fileIds is a boxed Integer, so it may be null.
     */
    public void placeOrderWithItems(List<Integer> pageType, int promo, int deviceId, String inquiry, String upload, Integer fileIds, int values, String s, String transferId, int seen, RequestCallback<OrderWrapper> callback) {

        post(ApiEndpoints.quoteOrderUrl,
                RequestJsonFactory.appointmentListBody(pageType, promo, deviceId, inquiry, upload, fileIds, values, s, transferId, seen),
                headers, callback,
                OrderWrapper.class);
    }

    public ApiCall<ListsWrapper> fetchUserLists(int id, RequestCallback<ListsWrapper> callback) {

        // The id is used as the page number in the body of the user-list GET.
        return get(ApiEndpoints.listListUrl,
                RequestJsonFactory.pageNumberBody(id),
                headers, callback,
                ListsWrapper.class);
    }

    public void fetchMessageStatus(RequestCallback<MessageWrapper> callback) {


        // DELETE with no body to the user-delete endpoint, parsed as MessageWrapper.
        delete(ApiEndpoints.userDeleteUrl,
                null,
                headers, callback,
                MessageWrapper.class);

    }

    /**
     * Substitutes the id into every "%s" of the contact wallet-settings URL; no body.
     */
    public void fetchContactPaymentDetails(int id, RequestCallback<ContactPaymentDetailsWrapper> callback) {

        get(ApiEndpoints.contactWalletSettingsUrl.replaceAll("%s", String.valueOf(id)),
                null,
                headers, callback,
                ContactPaymentDetailsWrapper.class);
    }

    /**
     * Substitutes the id into the contact-order URL and adds the default page body built by
     * defaultPageBody.
     */
    public void fetchContactOrder(int values, RequestCallback<ContactOrderWrapper> callback) {

        get(ApiEndpoints.orderContactUrl.replaceAll("%s", String.valueOf(values)),
                RequestJsonFactory.defaultPageBody(),
                headers, callback,
                ContactOrderWrapper.class);
    }

    public void fetchContactPayment(int id, RequestCallback<ContactPaymentWrapper> callback) {

        // POSTs with no body to the contact-payment URL after substituting the id into "%s".
        post(ApiEndpoints.contactPaymentUrl.replaceAll("%s", String.valueOf(id)),
                null,
                headers, callback,
                ContactPaymentWrapper.class);
    }

    /**
     * GET to the notification list with page and id packed by pagedStatusBody.
     */
    public void fetchNotifications(int page, int id, RequestCallback<NotificationsWrapper> callback) {
        get(ApiEndpoints.notificationListUrl,
                RequestJsonFactory.pagedStatusBody(page, id),
                headers,
                callback,
                NotificationsWrapper.class);
    }

    /**
     * GET to the ticket list with status and page, in that order, in the query.
     */
    public void fetchTickets(int status, int page, RequestCallback<TicketWrapper> callback) {
        get(ApiEndpoints.ticketListUrl,
                RequestJsonFactory.statusPageQuery(status, page),
                headers,
                callback,
                TicketWrapper.class);
    }

    /**
     * Product GET whose body pairs the id with a page number.
     */
    public void fetchProduct(int id, int page, RequestCallback<ProductWrapper> callback) {

        get(ApiEndpoints.productUrl,
                RequestJsonFactory.productListBody(id, page),
                headers,
                callback,
                ProductWrapper.class);
    }

    /**
     * The id is substituted into the similar-products URL. The reply is parsed as ProductWrapper,
     * the same type as the single-product call.
     */
    public void fetchSimilarProducts(int id, RequestCallback<ProductWrapper> callback) {

        get(ApiEndpoints.similarProductsUrl.replaceAll("%s", String.valueOf(id)),
                null,
                headers,
                callback,
                ProductWrapper.class);
    }

    /**
     * Paged GET to the requested-products list, filtered by status.
     */
    public void fetchRequestedProducts(int status, int page, RequestCallback<RequestedProductsWrapper> callback) {

        get(ApiEndpoints.productRequestListUrl,
                RequestJsonFactory.pageStatusBody(status, page),
                headers,
                callback,
                RequestedProductsWrapper.class);
    }

    /**
     * The boolean selects between used and unused entries through usedPageBody, together with the
     * page number.
     */
    public void fetchPromoCode(int page, boolean previous, RequestCallback<PromoCodeWrapper> callback) {
        get(ApiEndpoints.promoCodeListUrl,
                RequestJsonFactory.usedPageBody(page, previous),
                headers,
                callback,
                PromoCodeWrapper.class);
    }

    /**
     * POSTs product id, star value and text to the rate-product endpoint. stars is a double, so
     * fractional ratings pass through unchanged.
     */
    public void submitReview(int product, double stars, String content, RequestCallback<ReviewWrapper> callback) {
        post(ApiEndpoints.rateProductUrl,
                RequestJsonFactory.productReviewBody(product, stars, content),
                headers, callback,
                ReviewWrapper.class);
    }

    public void fetchAccountInfo(RequestCallback<MessageWrapper> callback) {

        // PUT with no body to the mark-seen notification endpoint.
        put(ApiEndpoints.notificationMarkSeenUrl,
                null,
                headers,
                callback,
                MessageWrapper.class);
    }

    /**
     * The id is appended directly with no separator, unlike the "/" + id calls above, so the event
     * URL must already end in its own separator.
     */
    public void fetchEvent(int id, RequestCallback<EventWrapper> callback) {
        get(ApiEndpoints.eventUrl + id,
                null,
                headers,
                callback,
                EventWrapper.class);
    }

    /**
     * GET to the event list, with the filter value wrapped by pageRequestBody.
     */
    public void fetchEvents(int filter, RequestCallback<EventsWrapper> callback) {
        get(ApiEndpoints.eventListUrl,
                RequestJsonFactory.pageRequestBody(filter),
                headers,
                callback,
                EventsWrapper.class);
    }

    /**
     * GET to the order list with page and boolean packed by historyPageBody.
     */
    public void fetchOrders(int page, boolean defaults, RequestCallback<OrdersWrapper> callback) {
        get(ApiEndpoints.orderListUrl,
                RequestJsonFactory.historyPageBody(page, defaults),
                headers,
                callback,
                OrdersWrapper.class);
    }

    /**
     * Only the ids value is substituted into the schedule URL; no body is sent.
     */
    public void fetchEventSchedule(int user, int ids, RequestCallback<EventScheduleWrapper> callback) {


        get(ApiEndpoints.eventSchedulesUrl.replaceAll("%s", String.valueOf(ids)),
                null,
                headers,
                callback,
                EventScheduleWrapper.class);

    }

    /**
     * Same checkout endpoint as fetchCheckout, but the body is only a timestamp.
     */
    public void fetchCheckoutSummary(RequestCallback<CheckoutWrapper> callback) {

        post(ApiEndpoints.cartCheckoutUrl,
                RequestJsonFactory.timestampBody(),
                headers, callback,
                CheckoutWrapper.class);
    }

    /**
     * Plain GET for the wallet list.
     */
    public void fetchWallets(RequestCallback<WalletsWrapper> callback) {

        get(ApiEndpoints.walletUrl,
                null,
                headers,
                callback,
                WalletsWrapper.class);
    }

    /**
     * The wallet order page always passes false as the first walletPageBody argument, followed by
     * page and next.
     */
    public void fetchOrdersPage(int page, int next, RequestCallback<OrdersWrapper> callback) {
        get(ApiEndpoints.walletOrderUrl,
                RequestJsonFactory.walletPageBody(false, page, next),
                headers,
                callback,
                OrdersWrapper.class);
    }

    /**
     * Same walletPageBody shape as fetchOrdersPage, also with false first, but aimed at the refund
     * endpoint and parsed as RefundWrapper.
     */
    public void fetchRefunds(int pageIndex, int pageSize, RequestCallback<RefundWrapper> callback) {


        get(ApiEndpoints.walletOrderRefundUrl,
                RequestJsonFactory.walletPageBody(false, pageIndex, pageSize),
                headers,
                callback,
                RefundWrapper.class);

    }

    public ApiCall<BidWrapper> fetchActiveBids(RequestCallback<BidWrapper> callback) {
        // GET with no body for open bids. The ApiCall is returned.
        return get(ApiEndpoints.bidOpenUrl,
                null,
                headers,
                callback,
                BidWrapper.class);
    }

    public void fetchCheckout(int items, String pageType, int quantity, int promo, RequestCallback<CheckoutWrapper> callback) {

        // POSTs four cart values through checkoutBody to the same URL that fetchCheckoutSummary
        // uses.
        post(ApiEndpoints.cartCheckoutUrl,
                RequestJsonFactory.checkoutBody(items, pageType, quantity, promo),
                headers, callback,
                CheckoutWrapper.class);
    }

    public void placeOrder(int countryId, int id, String upload, String quantity, String s, int supplierId, int shippingAddressId, String supplierContactId, String pickupFrom, int promo, int doctor, RequestCallback<OrderWrapper> callback) {
        // Eleven order fields go into appointmentBookingBody in signature order and are POSTed to
        // the cart-order endpoint.
        post(ApiEndpoints.cartOrderUrl,
                RequestJsonFactory.appointmentBookingBody(countryId, id, upload, quantity, s, supplierId, shippingAddressId, supplierContactId, pickupFrom, promo, doctor),
                headers,
                callback,
                OrderWrapper.class);
    }

    /**
     * Paged GET for all brands.
     */
    public void fetchBrands(int page, RequestCallback<BrandsWrapper> callback) {
        get(ApiEndpoints.brandAllUrl,
                RequestJsonFactory.fullListBody(page),
                headers,
                callback,
                BrandsWrapper.class);
    }

    public ApiCall<ProductsWrapper> filterProducts(int page, int perPage, AppliedFilter filter, RequestCallback<ProductsWrapper> callback) {

        // POSTs the page, page size and AppliedFilter through filteredProductsBody. The ApiCall is
        // returned.
        return post(ApiEndpoints.productFilterUrl,
                RequestJsonFactory.filteredProductsBody(page, perPage, filter),
                headers,
                callback,
                ProductsWrapper.class);
    }


    public void sendMessagesBatch(JSONArray ids, RequestCallback<MessageWrapper> callback) {


        // DELETE to the multiple-cart-delete endpoint with the JSON id array wrapped by
        // idArrayBody.
        delete(ApiEndpoints.cartDeleteMultipleUrl,
                RequestJsonFactory.idArrayBody(ids),
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * GET to the supplier list with the int and status string packed by pageSearchQuery.
     */
    public void fetchSuppliers(int excludeId, String status, RequestCallback<SuppliersWrapper> callback) {
        get(ApiEndpoints.supplierListUrl,
                RequestJsonFactory.pageSearchQuery(excludeId, status),
                headers,
                callback,
                SuppliersWrapper.class);
    }

    public ApiCall<MessageWrapper> fetchMessagePage(int page, int previousVersion, RequestCallback<MessageWrapper> callback) {
        // POSTs the two ints through addCartItemBody to the bid-quantity endpoint and returns the
        // ApiCall.
        return post(ApiEndpoints.bidQuantityUrl,
                RequestJsonFactory.addCartItemBody(page, previousVersion),
                headers, callback,
                MessageWrapper.class);

    }

    public void cancelOrder(int feedback, RequestCallback<MessageWrapper> callback) {

        // PUT to the mark-read notification endpoint with the int wrapped by notificationIdBody.
        put(ApiEndpoints.notificationMarkReadUrl,
                RequestJsonFactory.notificationIdBody(feedback),
                headers,
                callback,
                MessageWrapper.class);
    }

    /**
     * Paged GET for article sources.
     */
    public void fetchArticleSources(int id, RequestCallback<SourcesWrapper> callback) {
        get(ApiEndpoints.articleSourceListUrl,
                RequestJsonFactory.pageQuery(id),
                headers,
                callback,
                SourcesWrapper.class);
    }

    public ApiCall<SearchCategoriesWrapper> searchCategories(String tag, RequestCallback<SearchCategoriesWrapper> callback) {

        // GET to search categories with the tag string as the query. The ApiCall is returned.
        return get(ApiEndpoints.searchCategoriesUrl,
                RequestJsonFactory.searchBody(tag),
                headers,
                callback,
                SearchCategoriesWrapper.class);
    }

    public void fetchClinicCheckout(int id, ArrayList<Integer> inquiryIds, Clinic clinic, RequestCallback<CheckoutWrapper> callback) {
        // Shares the bid-checkout endpoint with fetchCheckoutForItems; this variant also sends the
        // Clinic object in the body.
        post(ApiEndpoints.bidCheckoutUrl,
                RequestJsonFactory.bidProductIdsClinicBody(id, inquiryIds, clinic),
                headers, callback,
                CheckoutWrapper.class);
    }

    public void placeBidOrder(int id, ArrayList<Integer> bidProductIds, int clinicId, int paymentId, String scheduleDay, String scheduleTime, RequestCallback<OrderWrapper> callback) {
        // POSTs the bid id, bid product ids, clinic, payment and schedule strings to the bid-order
        // endpoint.
        post(ApiEndpoints.bidOrderUrl,
                RequestJsonFactory.bidOrderBody(id, bidProductIds, clinicId, paymentId, scheduleDay, scheduleTime),
                headers, callback,
                OrderWrapper.class);
    }

    public void fetchArticles(int page, SourceFilter filter, RequestCallback<ArticlesWrapper> callback) {
        // POSTs the page and SourceFilter to the article list.
        post(ApiEndpoints.articleListUrl,
                RequestJsonFactory.sourceFilterBody(page, filter),
                headers,
                callback,
                ArticlesWrapper.class);
    }

    public ApiCall<MessageWrapper> deleteMessages(List<Integer> items, RequestCallback<MessageWrapper> callback) {


        // DELETE to the list-path endpoint with the integer list wrapped by userListIdsBody,
        // returning the ApiCall.
        return delete(ApiEndpoints.listPathUrl,
                RequestJsonFactory.userListIdsBody(items),
                headers, callback,
                MessageWrapper.class);
    }

    public ApiCall<MessageWrapper> fetchMessageFeed(int previousVersion, int promo, RequestCallback<MessageWrapper> callback) {
        // POSTs the two ints through updateCartItemBody to the quote-request-quantity endpoint.
        return post(ApiEndpoints.quoteRequestQuantityUrl,
                RequestJsonFactory.updateCartItemBody(previousVersion, promo),
                headers, callback,
                MessageWrapper.class);

    }

    public void fetchProductDetails(int feedback, RequestCallback<MessageWrapper> callback) {

        // POSTs the int through orderLookupBody to the order-cancel endpoint.
        post(ApiEndpoints.orderCancelUrl,
                RequestJsonFactory.orderLookupBody(feedback),
                headers, callback,
                MessageWrapper.class);

    }

    public ApiCall<CartWrapper> fetchCart(RequestCallback<CartWrapper> callback) {

        // Plain GET for the cart, returning the ApiCall.
        return get(ApiEndpoints.cartUrl,
                null,
                headers,
                callback,
                CartWrapper.class);
    }


    /**
     * GET to the quotes endpoint with only the boolean, wrapped by approvedBody.
     */
    public void fetchBulkOrders(boolean previous, RequestCallback<BulkWrapper> callback) {


        get(ApiEndpoints.myQuotesUrl,
                RequestJsonFactory.approvedBody(previous),
                headers,
                callback,
                BulkWrapper.class);
    }

    public ApiCall<InquiriesWrapper> fetchInquiries(int id, RequestCallback<InquiriesWrapper> callback) {


        // GET to the inquiry list with the id used as the page index.
        return get(ApiEndpoints.inquiryListUrl,
                RequestJsonFactory.pageIndexBody(id),
                headers,
                callback,
                InquiriesWrapper.class);
    }

    /**
     * Seven filter values go into paymentFilterSearchBody for the patient-payment list GET; the
     * date strings are forwarded as given.
     */
    public void fetchPayments(int page, int id, int index, int size, String startDate, String endDate, String status, RequestCallback<PaymentsWrapper> callback) {
        get(ApiEndpoints.patientPaymentListUrl,
                RequestJsonFactory.paymentFilterSearchBody(page, id, index, size, startDate, endDate, status),
                headers, callback,
                PaymentsWrapper.class);
    }

    public void sendMessage(int id, String message, RequestCallback<MessageWrapper> callback) {

        // Substitutes the id into the send-message URL and reuses patientFileBody, the same body
        // builder as updateContactDetails, to carry the text.
        put(ApiEndpoints.sendMessageUrl.replaceAll("%s", String.valueOf(id)),
                RequestJsonFactory.patientFileBody(message),
                headers, callback,
                MessageWrapper.class);

    }

    public void updateOrderStatus(int orderId, String problem, RequestCallback<MessageWrapper> callback) {
        // POSTs order id and problem text to the order-report endpoint.
        post(ApiEndpoints.orderReportUrl,
                RequestJsonFactory.orderProblemBody(orderId, problem),
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * GET to suborders with the int wrapped by orderIdBody.
     */
    public void fetchSuborders(int previous, RequestCallback<SubordersWrapper> callback) {
        get(ApiEndpoints.suborderUrl,
                RequestJsonFactory.orderIdBody(previous),
                headers,
                callback,
                SubordersWrapper.class);
    }

    public void updateUser(String clinic, String sent, String registration, String last_name, String enabled, int previous, List<Integer> timestamp, RequestCallback<UserWrapper> callback) {

        // Seven profile values go into userCreateBody in signature order; the reply is parsed as
        // UserWrapper.
        post(ApiEndpoints.userProfileUrl,
                RequestJsonFactory.userCreateBody(clinic, sent, registration, last_name, enabled, previous, timestamp),
                headers,
                callback,
                UserWrapper.class);
    }

    public void submitInquiry(int feedback, RequestCallback<MessageWrapper> callback) {

        // POSTs the int, wrapped by idBody, to the set-default-clinic endpoint.
        post(ApiEndpoints.setDefaultClinicUrl,
                RequestJsonFactory.idBody(feedback),
                headers,
                callback,
                MessageWrapper.class);

    }

    public void fetchCheckoutForItems(int id, ArrayList<Integer> inquiryIds, RequestCallback<CheckoutWrapper> callback) {
        // Bid checkout without a clinic. The body holds only the id and the inquiry id list.
        post(ApiEndpoints.bidCheckoutUrl,
                RequestJsonFactory.bidProductIdsBody(id, inquiryIds),
                headers,
                callback,
                CheckoutWrapper.class);
    }

    public void fetchCheckoutItems(int id, List<Integer> items, RequestCallback<CheckoutWrapper> callback) {

        // POSTs the id and item list through clinicIdsBody to the quote-checkout endpoint.
        post(ApiEndpoints.quoteCheckoutUrl,
                RequestJsonFactory.clinicIdsBody(id, items),
                headers,
                callback,
                CheckoutWrapper.class);
    }

    // Endpoints starting with "%b" are resolved against the API base URL.
    @Override
    protected <T> ApiCall<T> executeRequest(String endPoint, JSONObject json, HashMap<String, String> params, RequestCallback<T> callback, Class<T> tClass, int method, boolean cache) {


        // Only a leading "%b" triggers expansion, but String.replace then swaps every occurrence.
        // A null endpoint skips the check and is passed on unchanged.
        if (endPoint != null && endPoint.startsWith("%b"))
            endPoint = endPoint.replace("%b", ApiEndpoints.apiBaseUrl());

        // Every other argument goes to the base implementation as received.
        return super.executeRequest(endPoint,
                json,
                params,
                callback,
                tClass,
                method,
                cache);

    }

    public ApiCall<MessageWrapper> placeBids(ArrayList<BidProduct> items, RequestCallback<MessageWrapper> callback) {

        // PUT to the bid-sync endpoint with the bid product list serialized by bidItemsBody.
        return put(ApiEndpoints.bidSyncUrl,
                RequestJsonFactory.bidItemsBody(items),
                headers, callback,
                MessageWrapper.class);

    }

    /**
     * The fully qualified bnpl PaymentWrapper is used here because the simple name PaymentWrapper
     * is imported from the data.model package.
     */
    public void fetchPaymentDetails(int id, RequestCallback<me.codeline.toothpick.data.model.bnpl.PaymentWrapper> callback) {
        get(ApiEndpoints.patientPaymentDetailUrl.replaceAll("%s", String.valueOf(id)),
                null,
                headers,
                callback,
                me.codeline.toothpick.data.model.bnpl.PaymentWrapper.class);
    }

    public void createPayment(String reference, int contactId, String name, String phone, String email, String notes, int orderId, int walletId, double amount, int type, int status, RequestCallback<me.codeline.toothpick.data.model.bnpl.PaymentWrapper> callback) {
        // Eleven payment fields go into bnplCheckoutBody in signature order and are POSTed to the
        // patient-payment create endpoint.
        post(ApiEndpoints.patientPaymentCreateUrl,
                RequestJsonFactory.bnplCheckoutBody(reference, contactId, name, phone, email, notes, orderId, walletId, amount, type, status),
                headers,
                callback,
                me.codeline.toothpick.data.model.bnpl.PaymentWrapper.class);
    }

    public void updatePayment(int id, String status, double amount, RequestCallback<me.codeline.toothpick.data.model.bnpl.PaymentWrapper> callback) {
        // POSTs id, status and amount through paymentRefundBody to the patient-payment update
        // endpoint.
        post(ApiEndpoints.patientPaymentUpdateUrl,
                RequestJsonFactory.paymentRefundBody(id, status, amount),
                headers,
                callback,
                me.codeline.toothpick.data.model.bnpl.PaymentWrapper.class);
    }

    public void logout(RequestCallback<MessageWrapper> callback) {

        // POSTs the same device-id body as checkForUpdates, this time to the logout endpoint. It
        // does not touch the headers map, so the Authorization entry stays until something else
        // replaces it.
        post(ApiEndpoints.logoutUrl,
                RequestJsonFactory.deviceIdBody(context),
                headers, callback,
                MessageWrapper.class);
    }


    public ApiCall<MessageWrapper> updateCart(ArrayList<CartProduct> items, RequestCallback<MessageWrapper> callback) {

        // PUT to the cart-sync endpoint with the cart items serialized by cartItemsBody.
        return put(ApiEndpoints.cartSyncUrl,
                RequestJsonFactory.cartItemsBody(items),
                headers, callback,
                MessageWrapper.class);

    }

    public void sendBulkMessages(JSONArray ids, RequestCallback<MessageWrapper> callback) {


        // Same idArrayBody shape as sendMessagesBatch, but sent as a DELETE to the bid-delete
        // endpoint.
        delete(ApiEndpoints.bidDeleteUrl,
                RequestJsonFactory.idArrayBody(ids),
                headers, callback,
                MessageWrapper.class);
    }

    /**
     * GET to the order endpoint with only the order id in the body.
     */
    public void fetchOrder(int orders, RequestCallback<OrderWrapper> callback) {

        get(ApiEndpoints.orderGetUrl,
                RequestJsonFactory.orderIdOnlyBody(orders),
                headers,
                callback,
                OrderWrapper.class);
    }


    public void fetchPayment(int quantity, int product, String countryCode, RequestCallback<PaymentWrapper> callback) {

        // The countryCode parameter shadows the field, so the value given by the caller, not the
        // cached country, goes into providerOrderBody.
        post(ApiEndpoints.cartOrderPostPaymentUrl,
                RequestJsonFactory.providerOrderBody(quantity, product, countryCode),
                headers, callback,
                PaymentWrapper.class);
    }

    public ApiCall<MessageWrapper> addToUserList(ArrayList<UserListProduct> items, RequestCallback<MessageWrapper> callback) {
        // POSTs the user-list items to the product-list sync endpoint and returns the ApiCall.
        return post(ApiEndpoints.productListSyncUrl,
                RequestJsonFactory.userListItemsBody(items),
                headers, callback,
                MessageWrapper.class);
    }


    /**
     * Rewrites country, token and locale entries in the shared headers. Entries are only ever put,
     * never removed, so a null user or a null token keeps whatever Authorization value was there
     * before.
     */
    public void applyUserHeaders(User user) {

        // The forced global value takes priority over any cached country code.
        if (forceGlobalCountry)
            headers.put("TP-Country", "G0");

        else if (countryCode != null && !countryCode.equals("")) {
            // An empty or null code leaves any earlier TP-Country value in place instead of
            // clearing it.
            headers.put("TP-Country", countryCode);
        }

        // For example, a token "abc" produces the header "Bearer abc".
        if (user != null && user.getApiToken() != null)
            headers.put("Authorization", "Bearer " + user.getApiToken());

        // Written on every call, so a locale set through setLocale is re-put, not lost.
        headers.put("TP-Locale", locale);
    }

    /**
     * Returns the live map itself, so any change a caller makes to it reaches every later request.
     */
    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
