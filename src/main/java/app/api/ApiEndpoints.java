/*
 * Holds the endpoint addresses the app calls, in two kinds. The methods that return hosts
 * (apiBaseUrl, webBaseUrl, the public payment pages, payPageUrl, plusServiceUrl) choose a base on
 * every call in a fixed order: the "toothpick.server" system property if it is set, then the KSA
 * hosts when ksaRegion is true, then the default hosts. The static final path constants are built
 * once, when the class is initialized, by putting apiRoot()'s text in front of a relative path, so
 * they follow neither ksaRegion nor the property. Constants holding %s slots must go through
 * String.format before use.
 */
package app.api;

public class ApiEndpoints {

    /**
     * Read afresh by every host method on each call, so setting it switches those methods at once;
     * none of the final path constants read it.
     */
    public static boolean ksaRegion = false;
    /**
     * Returns the fixed text "%b" whatever ksaRegion or the system property hold, and every path
     * constant below starts with exactly this text.
     */
    public static String apiRoot() {
        return "%b";
    }

    /**
     * The base URL of a stand-in for the app's server, from the system property
     * "toothpick.server" (e.g. http://127.0.0.1:8080/), always ending in "/"; null when the
     * property is not set, and then every host below is the real one.
     */
    public static String serverOverride() {
        String server = System.getProperty("toothpick.server");
        // A property that is blank or only whitespace counts as not set, so the region hosts are
        // used.
        if (server == null || server.trim().isEmpty())
            return null;
        server = server.trim();
        return server.endsWith("/") ? server : server + "/";
    }

    public static String apiBaseUrl() {
        // The override wins over ksaRegion; serverOverride is called twice and each call reads the
        // system property again.
        if (serverOverride() != null)
            return serverOverride();
        if (ksaRegion == true)
            return "https://ksa-api.dentalshop.example/";
        return "https://api.dentalmarket.example/";
    }

    public static String webBaseUrl() {
        if (serverOverride() != null)
            return serverOverride();
        if (ksaRegion == true)
            return "https://ksa.dentalshop.example/";
        return "https://www.dentalmarket.example/";
    }

    /**
     * Each constant is fixed at class initialization as apiRoot() plus its path, e.g. "%b" +
     * "api/v4/send/otp", so later changes to ksaRegion or the property leave them unchanged.
     */
    public static final String sendOtpUrl = apiRoot() + "api/v4/send/otp";
    public static final String loginUrl = apiRoot() + "api/v5/auth/login";
    public static final String infoUrl = apiRoot() + "api/v5/info";
    public static final String categoryListUrl = apiRoot() + "api/v1/category/list";
    public static final String brandAllUrl = apiRoot() + "api/v1/brand/all";
    public static final String patientPaymentUrl = apiRoot() + "api/v1/patient_payment";
    /**
     * Holds one %s slot for String.format; the text contains "patient_payment" with an underscore,
     * while patientPaymentDetailUrl uses "patient-payment".
     */
    public static final String patientPaymentByIdUrl = apiRoot() + "api/v1/patient_payment/%s";
    public static final String clinicUrl = apiRoot() + "api/v1/clinic";

    /**
     * Has no "api/" segment and carries a fixed device_type query, so a caller that adds more
     * query parameters must join them with "&".
     */
    public static final String contactWalletUrl = apiRoot() + "contact-wallet/%s?device_type=Android";
    public static String patientPaymentPublicUrl() {
        if (serverOverride() != null) {
            return serverOverride() + "public/patient-payment/";
        }
        if (ksaRegion == true) {
            return "https://ksa.dentalshop.example/public/patient-payment/";
        }
        return "https://dentalmarket.example/public/patient-payment/";
    }

    public static String businessPaymentUrl() {
        if (serverOverride() != null) {
            return serverOverride() + "public/business-payment/";
        }
        if (ksaRegion == true) {
            return "https://ksa.dentalshop.example/public/business-payment/";
        }
        return "https://dentalmarket.example/public/business-payment/";
    }

    public static String businessPaymentCancelUrl() {
        if (serverOverride() != null) {
            // Unlike the two page URLs above, the cancel URL has no trailing slash, so nothing is
            // meant to be appended to it.
            return serverOverride() + "public/business-payment/cancel";
        }
        if (ksaRegion == true) {
            return "https://ksa.dentalshop.example/public/business-payment/cancel";
        }
        return "https://dentalmarket.example/public/business-payment/cancel";
    }

    public static final String ticketListUrl = apiRoot() + "api/v1/ticket/list";
    public static final String walletUrl = apiRoot() + "api/v1/wallet";
    public static final String walletOrderUrl = apiRoot() + "api/v1/wallet/order";
    public static final String walletOrderRefundUrl = apiRoot() + "api/v1/wallet/order/refund";
    public static final String cartUrl = apiRoot() + "api/v3/cart";
    public static final String cartCheckoutUrl = apiRoot() + "api/v4/cart/checkout";
    public static final String cartOrderUrl = apiRoot() + "api/v3/cart/order";
    public static final String cartOrderPostPaymentUrl = apiRoot() + "api/v3/cart/order/post-payment";
    public static final String orderListUrl = apiRoot() + "api/v1/order/list";
    public static final String orderGetUrl = apiRoot() + "api/v1/order/get";
    public static final String promoCodeListUrl = apiRoot() + "api/v1/promocode/list";
    public static final String listUrl = apiRoot() + "api/v2/list/";
    public static final String productListUrl = apiRoot() + "api/v3/product/list";
    public static final String productUrl = apiRoot() + "api/v3/product/";
    public static final String supplierListUrl = apiRoot() + "api/v1/supplier/list";
    public static final String setDefaultClinicUrl = apiRoot() + "api/v1/clinic/set-default";
    public static final String orderContactUrl = apiRoot() + "api/v1/order/contact/%s";
    public static final String orderReportUrl = apiRoot() + "api/v1/order/report";
    public static final String orderCancelUrl = apiRoot() + "api/v1/order/cancel";
    public static final String userProfileUrl = apiRoot() + "api/v2/user/profile";
    public static final String contactWalletSettingsUrl = apiRoot() + "api/v1/contact-wallet/%s/settings";
    public static final String userDeviceUrl = apiRoot() + "api/v1/user/device";
    public static final String termsAcceptedUrl = apiRoot() + "api/v1/user/terms-accepted";
    public static final String favoriteProductUrl = apiRoot() + "api/v1/product/favorite";
    public static final String favoriteProductsUrl = apiRoot() + "api/v1/product/favorites";
    public static final String rateProductUrl = apiRoot() + "api/v1/product/rate";
    public static final String productReviewsUrl = apiRoot() + "api/v1/product/reviews";
    public static final String myQuotesUrl = apiRoot() + "api/v1/quote-request/my-quotes";
    public static final String quoteDeleteUrl = apiRoot() + "api/v1/quote-request/delete";
    public static final String quoteRequestQuantityUrl = apiRoot() + "api/v1/quote-request/quantity";
    public static final String quoteCheckoutUrl = apiRoot() + "api/v2/quote-request/checkout";
    public static final String quoteOrderUrl = apiRoot() + "api/v2/quote-request/order";
    public static final String suborderUrl = apiRoot() + "api/v1/order/suborders";
    public static final String patientPaymentListUrl = apiRoot() + "api/v1/patient_payment/list";
    public static final String patientPaymentExportUrl = apiRoot() + "api/v1/patient_payment/export";
    public static final String patientPaymentDetailUrl = apiRoot() + "api/v1/patient-payment/%s";
    public static final String patientPaymentRefundUrl = apiRoot() + "api/v1/patient_payment/refund";
    public static final String contactWalletPayUrl = apiRoot() + "api/v1/contact-wallet/%s/pay";
    public static final String inquiryUrl = apiRoot() + "api/v1/inquiry";
    public static final String logoutUrl = apiRoot() + "api/v1/user/logout";
    public static final String cartQuantityUrl = apiRoot() + "api/v3/cart/quantity";
    /**
     * Has two %s slots and no "api/" segment, so String.format needs two arguments in order.
     */
    public static final String ticketUrl = apiRoot() + "ticket/%s/%s";
    public static final String bidPlaceUrl = apiRoot() + "api/v1/bid/place";
    public static final String bidCancelUrl = apiRoot() + "api/v1/bid/cancel";
    public static final String bidQuantityUrl = apiRoot() + "api/v1/bid/quantity";
    public static final String bidCheckoutUrl = apiRoot() + "api/v1/bid/checkout";
    public static final String bidOrderUrl = apiRoot() + "api/v2/bid/order";
    public static final String bidListUrl = apiRoot() + "api/v1/bid/list";
    public static final String bidUrl = apiRoot() + "api/v1/bid";
    public static final String bidOpenUrl = apiRoot() + "api/v1/bid/open";
    public static final String bidSyncUrl = apiRoot() + "api/v1/bid/sync";
    public static final String articleListUrl = apiRoot() + "api/v1/article/list";
    public static final String articleSourceListUrl = apiRoot() + "api/v1/article_source/list";
    /**
     * Has two %s slots followed by a fixed query string, so the formatted values land inside the
     * path, before "qrcode.png".
     */
    public static final String ticketQrCodeUrl = apiRoot() + "api/ticket/%s/%s/qrcode.png?refresh_image=1";
    public static final String eventListUrl = apiRoot() + "api/v1/event/list";
    public static final String eventUrl = apiRoot() + "api/v1/event/";
    public static final String eventSchedulesUrl = apiRoot() + "api/v2/event/%s/schedules";
    public static final String countryAllUrl = apiRoot() + "api/v2/country/all";
    public static final String productRequestUrl = apiRoot() + "api/v2/product-request";
    public static final String productRequestListUrl = apiRoot() + "api/v2/product-request/list";
    public static final String productRequestProductUrl = apiRoot() + "api/v2/product-request/%s/product";
    public static final String searchCategoriesUrl = apiRoot() + "api/v2/search/categories";
    public static final String searchProductsUrl = apiRoot() + "api/v2/search/products";
    public static final String cartSyncUrl = apiRoot() + "api/v1/cart/sync";
    public static final String cartDeleteMultipleUrl = apiRoot() + "api/v1/cart/delete-multiple";
    public static final String notificationMarkSeenUrl = apiRoot() + "api/v2/notification/mark-seen";
    public static final String notificationMarkReadUrl = apiRoot() + "api/v2/notification/mark-read";
    public static final String notificationCountUrl = apiRoot() + "api/v2/notification/count";
    public static final String notificationListUrl = apiRoot() + "api/v2/notification/list";
    public static final String inquiryListUrl = apiRoot() + "api/v1/inquiry/list";
    public static final String listListUrl = apiRoot() + "api/v2/list/list";
    /**
     * Differs from listPathUrl only by the missing trailing slash; listPathUrl and listUrl hold
     * identical text.
     */
    public static final String listRootUrl = apiRoot() + "api/v2/list";
    public static final String listPathUrl = apiRoot() + "api/v2/list/";
    public static final String productListSyncUrl = apiRoot() + "api/v2/list/product/sync";
    public static final String bidDeleteUrl = apiRoot() + "api/v1/bid/delete";
    public static final String userDeleteUrl = apiRoot() + "api/v1/user/delete";
    public static final String websiteHomePageUrl = apiRoot() + "api/v1/website/home-page";
    public static final String globalHomePageUrl = apiRoot() + "api/v1/global/website/home-page";
    public static final String clinicListUrl = apiRoot() + "api/v1/clinic/list";
    public static final String addClinicUrl = apiRoot() + "api/v1/clinic/add";
    /**
     * Names some callers use for the URLs above.
     */
    public static final String productFilterUrl = productListUrl;
    /**
     * Adds a %s slot after productUrl's trailing slash, giving "%b" + "api/v3/product/%s".
     */
    public static final String similarProductsUrl = productUrl + "%s";
    /**
     * These aliases hold the same strings as the fields they name, so changing a source field
     * changes its alias too; e.g. sendMessageUrl has the text of patientPaymentByIdUrl and
     * patientPaymentUpdateUrl has the text of the refund URL.
     */
    public static final String clinicUpdateUrl = addClinicUrl;
    public static final String contactPaymentUrl = contactWalletPayUrl;
    public static final String patientPaymentCreateUrl = patientPaymentUrl;
    public static final String patientPaymentUpdateUrl = patientPaymentRefundUrl;
    public static final String sendMessageUrl = patientPaymentByIdUrl;
    public static String payPageUrl() {
        if (serverOverride() != null) {
            return serverOverride() + "home/en/pay";
        }
        if (ksaRegion == true) {
            return "https://ksa.dentalshop.example/home/en/pay";
        }
        return "https://www.dentalmarket.example/home/en/pay";
    }
    /**
     * Lives on the API hosts, not the web hosts; with the override it becomes the override base
     * plus "plus/".
     */
    public static String plusServiceUrl() {
        if (serverOverride() != null) {
            return serverOverride() + "plus/";
        }
        if (ksaRegion == true) {
            return "https://ksa-api.dentalshop.example/plus/";
        }
        return "https://api.dentalmarket.example/plus/";
    }

    /**
     * Returns exactly what plusServiceUrl returns, so both names follow the same override and
     * region rules.
     */
    public static String toothpickPlusUrl() {
        return plusServiceUrl();
    }

}
