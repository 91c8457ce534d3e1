/*
 * Builds the JSON request bodies for the app's API calls, with one static method per request
 * shape, each filling an org.json JSONObject from its arguments. The class has no fields, so the
 * methods share no state; the only outside inputs are TimeUtils timestamps, DeviceInfo values,
 * FirebaseTokenHolder's token and ValidationUtils.isBlank checks. Each method catches
 * JSONException, prints the stack trace and returns null, so callers must handle a null body. Many
 * optional fields use sentinels: -1 or 0 for ints, and null or blank for strings, mean the key is
 * left out. Only bidOrderBody calls another method here, and it builds on bidProductIdsBody.
 */
package app.api.payload;

import android.content.Context;

import app.util.DeviceInfo;
import app.util.TimeUtils;
import app.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.codeline.toothpick.data.model.article.SourceFilter;
import me.codeline.toothpick.data.model.bid.BidProduct;
import me.codeline.toothpick.data.model.cart.CartProduct;
import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.model.filter.AppliedFilter;
import me.codeline.toothpick.data.model.lists.UserListProduct;
import me.codeline.toothpick.data.model.product.ProductInquiry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static factories that keep no reference to the object they return. Callers own
 * each result and may keep adding keys to it, as bidOrderBody does.
 */
public class RequestJsonFactory {

    /**
     * A listId of -1 means no list, so list_id is left out; any other value, 0 included, is sent.
     * Example: (2, 5, "", -1) gives {page:2, category_id:5}, because isBlank treats the empty
     * search as blank.
     */
    public static JSONObject categoryPageQuery(int page, int categoryId, String search, int listId) {
        JSONObject obj;
        try {
            obj = new JSONObject();
                obj.put("page", page);
            if (!ValidationUtils.isBlank(search))
                obj.put("search", search);
            obj.put("category_id", categoryId);
            if(listId!=-1)
            obj.put("list_id",listId);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }
    /**
     * Gives {page: n}, the same output as pageBody, pageRequestBody, pageOnlyBody, pageIndexBody
     * and pageNumberBody.
     */
    public static JSONObject pageQuery(int page) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("page", page);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Writes the single order_id key, the same output as orderLookupBody and orderIdOnlyBody.
     */
    public static JSONObject orderIdBody(int id) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("order_id", id);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * per_page is fixed at 100 here, where the other paged builders use 10, 20, 24 or 1000. search
     * follows the same blank rule as categoryPageQuery.
     */
    public static JSONObject pageSearchQuery(int page, String search) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("page", page);
            obj.put("per_page", 100);
            if (!ValidationUtils.isBlank(search))
                obj.put("search", search);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Produces the same keys and values as pagedStatusBody, but takes its arguments in (status,
     * page) order; per_page is fixed at 10.
     */
    public static JSONObject statusPageQuery(int status, int page) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("status", status);
            obj.put("page", page);
            obj.put("per_page", 10);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * A userId of -1 leaves out user_list_id, and any other value is sent under that key. Under
     * the org.json rule that putting null removes a key, a null name or photoUrl drops name or
     * icon instead of sending JSON null.
     */
    public static JSONObject userListBody(int userId, String name, int colorId, int typeId, String photoUrl) {
        JSONObject obj;

        try {
            obj = new JSONObject();

            if (userId != -1)
                obj.put("user_list_id", userId);
            obj.put("name", name);
            obj.put("type_id", typeId);
            obj.put("color_id", colorId);
            obj.put("icon", photoUrl);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Only three fields are optional: null first_name or phone_number and a national_id of -1 are
     * skipped. first_name is sent as patient_name, id as bnpl_provider_id and delivery_change as
     * total_amount. A NaN or infinite delivery_change makes put throw JSONException, so the method
     * returns null.
     */
    public static JSONObject bnplCheckoutBody(String first_name, int national_id, String phone_number, String last_name, String clinic_type_name, String city, int payment_provider, int id, double delivery_change, int clinic_id, int currency_id) {

        JSONObject body;
        try {
            body = new JSONObject();
            if (first_name != null)
                body.put("patient_name", first_name);
            if (phone_number != null)
                body.put("phone_number", phone_number);
            if (national_id != -1)
                body.put("national_id", national_id);

            // Bnpl
            body.put("payment_provider", payment_provider);
            body.put("bnpl_provider_id", id);
            body.put("total_amount", delivery_change);
            body.put("clinic_id", clinic_id);
            body.put("currency_id", currency_id);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Sends product_id and quantity, the same shape as updateCartItemBody and productQuantityBody.
     * count is not checked, so zero or negative values reach the server as given.
     */
    public static JSONObject addCartItemBody(int productId, int count) {
        JSONObject body;
        try {
            body = new JSONObject();
            body.put("product_id", productId);
            body.put("quantity", count);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }
    public static JSONObject updateCartItemBody(int productId, int count) {
        JSONObject body;
        try {
            body = new JSONObject();
            body.put("product_id", productId);
            body.put("quantity", count);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The argument goes under order_id, which gives the same body as orderIdBody.
     */
    public static JSONObject orderLookupBody(int user_list_id) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("order_id", user_list_id);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * timestamp is read from TimeUtils.currentTimestamp() when the body is built, so a body built
     * now and sent later carries the build time. The id list is wrapped in a JSONArray, so ids 3
     * and 7 become bid_product_ids: [3,7].
     */
    public static JSONObject bidProductIdsBody(int bid_id, ArrayList<Integer> bid_products_ids) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("timestamp", TimeUtils.currentTimestamp());
            body.put("bid_id", bid_id);
            body.put("bid_product_ids", new JSONArray(bid_products_ids));


        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The bid's chosen products ordered for the clinic, paid by the payment method, on the delivery
     * day and time: bidProductIdsBody plus the order's fields.
     */
    public static JSONObject bidOrderBody(int bid_id, ArrayList<Integer> bid_products_ids, int clinicId, int paymentId, String scheduleDay, String scheduleTime) {

        // The base object already holds timestamp, bid_id and bid_product_ids before the four
        // order keys are added to that same instance. A null scheduleDay or scheduleTime removes
        // that key, and the other keys stay.
        JSONObject body = bidProductIdsBody(bid_id, bid_products_ids);
        try {
            body.put("clinic_id", clinicId);
            body.put("payment_id", paymentId);
            body.put("schedule_day", scheduleDay);
            body.put("schedule_time", scheduleTime);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Same keys as bidProductIdsBody plus clinic_id, read through getId(). The Clinic is
     * dereferenced, so it must be non-null.
     */
    public static JSONObject bidProductIdsClinicBody(int bid_id, ArrayList<Integer> bid_products_ids, Clinic clinicId) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("timestamp", TimeUtils.currentTimestamp());
            body.put("bid_id", bid_id);
            body.put("bid_product_ids", new JSONArray(bid_products_ids));
            body.put("clinic_id", clinicId.getId());

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * A clinic_id of -1 omits the clinic key and leaves only the ids array. For example, (-1,
     * [1,2]) gives {ids:[1,2]}.
     */
    public static JSONObject clinicIdsBody(int clinic_id, List<Integer> list_ids) {

        JSONObject body;
        JSONArray array = new JSONArray(list_ids);
        try {
            body = new JSONObject();
            if(clinic_id!=-1)
                body.put("clinic_id", clinic_id);
            body.put("ids", array);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * id is sent only when it is positive, so 0 and negative ids both leave it out. A NaN or
     * infinite lat or lng makes put throw JSONException, and the method then returns null.
     */
    public static JSONObject clinicBody(int id, String name, String address, String country, String area, String city, String instruction, int clinicTypeId, double lat, double lng) {

        JSONObject body;
        try {
            body = new JSONObject();
            if (id > 0)
                body.put("id", id);
            body.put("name", name);
            body.put("address", address);
            body.put("country", country);
            body.put("area", area);
            body.put("city", city);
            body.put("clinic_type_id", clinicTypeId);
            body.put("lat", lat);
            body.put("lng", lng);
            body.put("instructions", instruction);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Unlike clinicBody, this method has no sentinel, so 0 or -1 is sent as given.
     */
    public static JSONObject idBody(int id) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("id", id);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Keys are filled by argument position: clinic_id goes to enum_date, list_id to
     * bnpl_provider_id, payment_id to filter_status, add to date_from, country to date_to and area
     * to search.
     */
    public static JSONObject paymentFilterBody(int clinic_id, int list_id, int payment_id, int page, String add, String country, String area) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("enum_date", clinic_id);
            body.put("bnpl_provider_id", list_id);
            body.put("filter_status", payment_id);
            // The date range is written only as a pair. If either end is null, neither date_from
            // nor date_to is sent.
            if (add != null && country != null) {
                body.put("date_from", add);
                body.put("date_to", country);
            }
            body.put("search", area);
            body.put("page", page);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * status goes in as a JSON boolean, while approvedBody sends the number 1 or 0.
     */
    public static JSONObject productStatusBody(int id, boolean status) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("product_id", id);
            body.put("status", status);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Sends product_id, message and quantity as given. A null message removes the message key.
     */
    public static JSONObject productMessageBody(int productId, String message, int quantity) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("product_id", productId);
            body.put("message", message);
            body.put("quantity", quantity);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The country argument chooses the identity. When it is non-null it is sent as email and the
     * phone fields are skipped. Otherwise body becomes country_code and last_name becomes
     * phone_number. phone is sent under code, and verify_by is fixed to otp.
     */
    public static JSONObject otpVerifyBody(Context context, String body, String last_name, String country, String phone) {

        JSONObject obj;
        try {
            obj = new JSONObject();
            if (country != null) {
                obj.put("email", country);
            } else {
                obj.put("country_code", body);
                obj.put("phone_number", last_name);
            }
            // The device fields match deviceInfoBody's set and are read fresh from DeviceInfo and
            // FirebaseTokenHolder on each call. String.valueOf turns osVersion() into a string,
            // whatever type it returns.
            obj.put("device_id", DeviceInfo.deviceId(context));
            obj.put("os", "Android");
            obj.put("brand", DeviceInfo.brand());
            obj.put("firebase_notification_token", FirebaseTokenHolder.getToken());
            obj.put("app_version", "2.6.2");
            obj.put("model", DeviceInfo.model());
            obj.put("os_version", String.valueOf(DeviceInfo.osVersion()));
            obj.put("verify_by", "otp");
            obj.put("code", phone);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Holds only the device_id key from DeviceInfo.
     */
    public static JSONObject deviceIdBody(Context context) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("device_id", DeviceInfo.deviceId(context));
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The argument is sent as notification_id.
     */
    public static JSONObject notificationIdBody(int clinic_id) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("notification_id", clinic_id);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Always sends clinic_id, payment_id, the schedule day and time, zone_id and
     * payment_currency_id; the other keys depend on sentinels.
     */
    public static JSONObject appointmentBookingBody(int clinicId, int paymentId, String promocode, String scheduleDay, String scheduleTime, int paymentProvider, int zoneId,
                                                    String cancelUrl, String confirmationUrl, int walletInstalmentId, int paymentCurrencyId) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("clinic_id", clinicId);
            obj.put("payment_id", paymentId);
            obj.put("schedule_day", scheduleDay);
            obj.put("schedule_time", scheduleTime);
            obj.put("zone_id", zoneId);
            // A paymentProvider of -1 leaves out the provider and both redirect URLs together. Any
            // other value sends all three keys.
            if (paymentProvider != -1) {
                obj.put("payment_provider", paymentProvider);
                obj.put("cancel_urL", cancelUrl);
                obj.put("confirmation_url", confirmationUrl);
            }
            // promocode and walletInstalmentId are checked independently: null skips the code, and
            // 0 (not -1) skips the instalment id.
            if (promocode != null)
                obj.put("promocode", promocode);
            if (walletInstalmentId != 0) {
                obj.put("wallet_instalment_id", walletInstalmentId);
            }
            obj.put("payment_currency_id", paymentCurrencyId);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Keys are filled by argument position: paymentId goes to clinic_id, clinicId to payment_id,
     * status to zone_id, confirmationUrl to cancel_url and cancelUrl to confirmation_url.
     */
    public static JSONObject appointmentListBody(List<Integer> ids, int paymentId, int clinicId, String scheduleDay, String scheduleTime, Integer notificationId,
                                                 int status, String confirmationUrl, String cancelUrl, int paymentCurrencyId) {

        JSONObject obj;
        JSONArray array = new JSONArray(ids);
        try {
            obj = new JSONObject();
            obj.put("clinic_id", paymentId);
            obj.put("payment_id", clinicId);
            obj.put("schedule_day", scheduleDay);
            obj.put("schedule_time", scheduleTime);
            obj.put("ids", array);
            obj.put("zone_id", status);
            // notificationId is unboxed for the -1 test, so it must not be null. Unlike
            // appointmentBookingBody, payment_currency_id is sent only inside this branch.
            if (notificationId != -1) {
                obj.put("payment_provider", notificationId);
                obj.put("cancel_url", confirmationUrl);
                obj.put("confirmation_url", cancelUrl);
                obj.put("payment_currency_id", paymentCurrencyId);
            }
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * clinic_id is sent as payment_provider. address, when non-null, is sent as provider_order_id.
     */
    public static JSONObject providerOrderBody(int id, int clinic_id, String address) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("order_id", id);
            body.put("payment_provider", clinic_id);

            if (address != null)
                body.put("provider_order_id", address);
        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The first argument becomes product_id and the second becomes quantity.
     */
    public static JSONObject productQuantityBody(int clinic_id, int status) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("product_id", clinic_id);
            body.put("quantity", status);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * A non-null phone means an email identity sent under email. Otherwise country and address
     * become country_code and phone_number. body goes under recaptcha, and os is lowercase android
     * here.
     */
    public static JSONObject recaptchaLoginBody(String country, String address, String phone, String body) {

        JSONObject obj = new JSONObject();
        try {
            if (phone != null) {
                obj.put("email", phone);
            } else {
                obj.put("country_code", country);
                obj.put("phone_number", address);
            }
            obj.put("recaptcha", body);
            obj.put("os", "android");
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Writes one indexed key per element instead of a JSON array: [4, 9] becomes
     * {"user_list_ids[0]":4, "user_list_ids[1]":9}. An empty list gives an empty object.
     */
    public static JSONObject userListIdsBody(List<Integer> body) {

        JSONObject obj = new JSONObject();

        try {

            int i = 0;
            // Each Integer goes through put(String, Object), so a null element removes its key and
            // leaves a gap in the indexes, though i still advances.
            for (Integer item : body) {
                obj.put("user_list_ids[" + i + "]", item);
                i++;
            }

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * amount is a double. NaN or infinity makes put throw, and the method then returns null.
     */
    public static JSONObject paymentRefundBody(int body, String address, double phone) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("patient_payment_id", body);
            obj.put("reason", address);
            obj.put("amount", phone);
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Uses the same indexed-key layout as userListIdsBody, but under ids[i] and reading from a
     * JSONArray. The bound i < body.length() keeps every get(i) within the array.
     */
    public static JSONObject idArrayBody(JSONArray body) {
        JSONObject obj = new JSONObject();
        try {
            for (int i = 0; i < body.length(); i++) {
                String key = "ids[" + i + "]";
                obj.put(key, body.get(i));
            }
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Sends order_id plus problem. A null error removes the problem key.
     */
    public static JSONObject orderProblemBody(int body, String error) {
        JSONObject obj;
        try {
            obj = new JSONObject();

            obj.put("order_id", body);
            obj.put("problem", error);
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * source_ids is written only when the filter has at least one source, so an empty selection
     * sends no key instead of []. sourceFilter must be non-null.
     */
    public static JSONObject sourceFilterBody(int body, SourceFilter sourceFilter) {
        JSONObject obj;
        try {
            obj = new JSONObject();


            obj.put("page", body);
            if (sourceFilter.getSources().size() > 0) {
                obj.put("source_ids", new JSONArray(sourceFilter.getSources()));
            }
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * An empty list still yields {products: []}.
     */
    public static JSONObject productsBody(List<ProductInquiry> productsInquiebody) {
        JSONObject obj;
        JSONArray jsonArray = new JSONArray();

        try {
            obj = new JSONObject();

            for (ProductInquiry productInquiry : productsInquiebody) {
                // A new Date is taken for each inquiry, so updated_at and created_at hold the same
                // millisecond value within one item, but can differ between items.
                Date date = new Date();
                // getSpecification() is sent under brand, and getTitle() under name.
                JSONObject jsonObject = new JSONObject()
                        .put("name", productInquiry.getTitle())
                        .put("updated_at", date.getTime())
                        .put("created_at", date.getTime())
                        .put("description", productInquiry.getDescription())
                        .put("brand", productInquiry.getSpecification())
                        .put("quantity", productInquiry.getQuantity())
                        .put("reference_supplier", productInquiry.getReferenceSupplier())
                        .put("reference_price", productInquiry.getReferencePrice());
                jsonArray.put(jsonObject);
            }
            obj.put("products", jsonArray);

        } catch (JSONException e) {
            obj = null;

            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Produces the same keys as historyPageBody: page plus the history flag as a JSON boolean.
     */
    public static JSONObject pageHistoryBody(int body, boolean history) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("page", body);
            obj.put("history", history);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * rating is a double; a NaN or infinite value makes the method return null.
     */
    public static JSONObject productReviewBody(int body, double address, String error) {
        JSONObject obj;

        try {
            obj = new JSONObject();
            obj.put("product_id", body);
            obj.put("rating", address);
            obj.put("review", error);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Every call builds the same body: page 1 with per_page 1000, so up to 1000 entries come back
     * in one page.
     */
    public static JSONObject fullListBody(int proudctId) {

        JSONObject obj;

        try {
            obj = new JSONObject();

            obj.put("page", 1);
            obj.put("per_page", 1000);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Each product becomes an object with product_id, list_id, quantity and note; a null note
     * drops only that item's note key. An empty list gives {items: []}.
     */
    public static JSONObject userListItemsBody(ArrayList<UserListProduct> listProducts) {
        JSONObject obj;
        try {

            obj = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            for (UserListProduct product : listProducts) {
                JSONObject object = new JSONObject();
                object.put("product_id", product.getProductId());
                object.put("list_id", product.getListId());
                object.put("quantity", product.getQuantity());
                object.put("note", product.getNote());

                jsonArray.put(object);
            }
            obj.put("items", jsonArray);


        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Sends approved as the number 1 for true and 0 for false, not as a JSON boolean.
     */
    public static JSONObject approvedBody(boolean status) {
        JSONObject object;
        try {
            object = new JSONObject();

            object.put("approved", status ? 1 : 0);
        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Differs from deviceInfoBody in its keys: the token goes under firebase_token, os is
     * lowercase android and there is no brand.
     */
    public static JSONObject pushRegistrationBody(Context context) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("firebase_token", FirebaseTokenHolder.getToken());
            obj.put("os", "android");
            obj.put("app_version", "2.6.2");
            obj.put("device_id", DeviceInfo.deviceId(context));
            obj.put("model", DeviceInfo.model());
            obj.put("os_version", String.valueOf(DeviceInfo.osVersion()));

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * The timestamp comes from TimeUtils.currentTimestamp() at build time.
     */
    public static JSONObject timestampBody() {
        JSONObject body;


        try {
            body = new JSONObject();
            body.put("timestamp", TimeUtils.currentTimestamp());

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Keys are filled by argument position: email goes to phone_number, categoryId to
     * country_code, phone_number to email and country_code to role_id.
     */
    public static JSONObject userCreateBody(String email, String categoryId, String first_name, String last_name, String phone_number, int country_code, List<Integer> areaIds) {

        JSONObject body;
        try {
            body = new JSONObject();

            body.put("phone_number", email);
            body.put("country_code", categoryId);
            body.put("first_name", first_name);
            body.put("last_name", last_name);
            body.put("email", phone_number);
            // Each pass puts the whole areaIds array under the same key and replaces the last one.
            // The result is therefore a single category_id array, [2,5] for areaIds [2,5], and no
            // category_id key when the list is empty.
            for (int i = 0; i < areaIds.size(); i++) {
                body.put("category_id", new JSONArray(areaIds));
            }
            body.put("role_id", country_code);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Uses 0 as the skip sentinel for both wallet_instalment_id and payment_provider, where
     * appointmentBookingBody uses -1 for the provider. A null promo code is left out.
     */
    public static JSONObject checkoutBody(int clinicId, String id, int code, int paymentId) {
        JSONObject obj;

        try {
            obj = new JSONObject();
            obj.put("clinic_id", clinicId);
            obj.put("timestamp", TimeUtils.currentTimestamp());

            if (id != null)
                obj.put("promocode", id);
            if (code != 0)
                obj.put("wallet_instalment_id", code);
            if (paymentId != 0)
                obj.put("payment_provider", paymentId);
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * Builds the same items layout as cartItemsBody, reading the product id and quantity from
     * BidProduct.
     */
    public static JSONObject bidItemsBody(ArrayList<BidProduct> items) {
        JSONObject obj;
        try {

            obj = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            for (BidProduct item : items) {
                JSONObject object = new JSONObject();
                object.put("product_id", item.getProductId());
                object.put("quantity", item.getQuantity());

                jsonArray.put(object);
            }
            obj.put("items", jsonArray);


        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Gives {page: n}, the same output as pageQuery.
     */
    public static JSONObject pageBody(int body) {

        JSONObject obj;
        try {
            obj = new JSONObject();

            obj.put("page", body);


        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * Each cart line becomes {product_id, quantity} in the items array. An empty list sends items:
     * [].
     */
    public static JSONObject cartItemsBody(ArrayList<CartProduct> items) {
        JSONObject obj;
        try {

            obj = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            for (CartProduct item : items) {
                JSONObject object = new JSONObject();
                object.put("product_id", item.getProductId());
                object.put("quantity", item.getQuantity());

                jsonArray.put(object);
            }
            obj.put("items", jsonArray);


        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Fixed first page of 20 entries: {page:1, per_page:20}.
     */
    public static JSONObject defaultPageBody() {
        JSONObject obj;
        try {
            obj = new JSONObject();

            obj.put("page", 1);

            obj.put("per_page", 20);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }


        return obj;
    }

    /**
     * A null id removes the only key and leaves an empty object.
     */
    public static JSONObject patientFileBody(String id) {
        JSONObject body;
        try {
            body = new JSONObject();
            body.put("patient_file_number", id);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Builds the same {page: n} body as pageQuery.
     */
    public static JSONObject pageRequestBody(int body) {
        JSONObject lookupBody;
        try {
            lookupBody = new JSONObject();
            lookupBody.put("page", body);

        } catch (JSONException e) {
            lookupBody = null;
            e.printStackTrace();
        }
        return lookupBody;
    }

    /**
     * Builds the same {page: n} body as pageQuery.
     */
    public static JSONObject pageOnlyBody(int body) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("page", body);
        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Holds the full device description, the same set of fields that otpVerifyBody sends alongside
     * its login keys.
     */
    public static JSONObject deviceInfoBody(Context context) {
        JSONObject body;
        try {
            body = new JSONObject();
            body.put("device_id", DeviceInfo.deviceId(context));
            body.put("os", "Android");
            body.put("brand", DeviceInfo.brand());
            body.put("firebase_notification_token", FirebaseTokenHolder.getToken());
            body.put("app_version", "2.6.2");
            // The second put of device_id replaces the first with the same DeviceInfo value, so
            // the object holds one device_id.
            body.put("device_id", DeviceInfo.deviceId(context));
            body.put("model", DeviceInfo.model());
            body.put("os_version", String.valueOf(DeviceInfo.osVersion()));

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Builds the same {page: n} body as pageQuery.
     */
    public static JSONObject pageIndexBody(int body) {

        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("page", body);
        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }
        return body1;
    }

    /**
     * Builds the same {page: n} body as pageQuery.
     */
    public static JSONObject pageNumberBody(int body) {
        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("page", body);

        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }

        return body1;
    }

    /**
     * Produces the same body as statusPageQuery, with the arguments in (page, status) order and
     * per_page 10.
     */
    public static JSONObject pagedStatusBody(int body, int address) {
        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("page", body);
            body1.put("per_page", 10);
            body1.put("status", address);

        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }

        return body1;
    }

    /**
     * Holds only order_id, like orderIdBody.
     */
    public static JSONObject orderIdOnlyBody(int body) {
        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("order_id", body);
        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }
        return body1;

    }

    /**
     * Produces the same body as pageHistoryBody.
     */
    public static JSONObject historyPageBody(int body, boolean history) {
        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("page", body);
            body1.put("history", history);
        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }
        return body1;

    }

    /**
     * The argument order is (flag, perPage, page). For example, (true, 20, 3) gives {wallet:true,
     * page:3, per_page:20}.
     */
    public static JSONObject walletPageBody(boolean body, int perPage, int page) {
        JSONObject body1;
        try {
            body1 = new JSONObject();
            body1.put("wallet", body);

            body1.put("page", page);
            body1.put("per_page", perPage);

        } catch (JSONException e) {
            body1 = null;
            e.printStackTrace();
        }

        return body1;

    }

    /**
     * Uses the same keys as paymentFilterBody, but the first and fourth arguments swap keys: the
     * first int goes to page, and page goes to enum_date. Dates are still sent only as a pair.
     */
    public static JSONObject paymentFilterSearchBody(int clinic_id, int list_id, int payment_id, int page, String add, String country, String area) {

        JSONObject body;
        try {
            body = new JSONObject();
            body.put("page", clinic_id);
            body.put("bnpl_provider_id", list_id);
            body.put("filter_status", payment_id);
            body.put("enum_date", page);
            if (add != null && country != null) {
                body.put("date_from", add);
                body.put("date_to", country);
            }
            body.put("search", area);

        } catch (JSONException e) {
            body = null;
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The first argument becomes product_id, and list_id is added only when the second is not -1.
     */
    public static JSONObject productListBody(int body, int productId) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("product_id", body);

            if (productId != -1) {
                obj.put("list_id", productId);
            }


        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * The first argument is sent as category_id and categoryId is sent as page. per_page is always
     * 24.
     */
    public static JSONObject filteredProductsBody(int body, int categoryId, AppliedFilter appliedFilter) {
        JSONObject obj;
        try {
            obj = new JSONObject();
                // A non-null search switches to a plain search body: only search, per_page and
                // page are sent, and category, suppliers, brands, prices, sort and filter are all
                // ignored.
                if(appliedFilter.getSearch()==null) {
                    obj.put("category_id", body);
                    if (appliedFilter.getSuppliers().size() > 0) {
                        obj.put("suppliers", new JSONArray(appliedFilter.getSuppliers()));
                    }
                    if (appliedFilter.getBrands().size() > 0) {
                        obj.put("brands", new JSONArray(appliedFilter.getBrands()));
                    }
                    // Price bounds are sent only when narrowed from their defaults. For example,
                    // min 50 over a default of 0 with max equal to its default sends start_price
                    // 50 and no end_price.
                    if (appliedFilter.getMinPrice() > appliedFilter.getDefaultMinPrice())
                        obj.put("start_price", appliedFilter.getMinPrice());

                    if (appliedFilter.getMaxPrice() < appliedFilter.getDefaultMaxPrice())
                        obj.put("end_price", appliedFilter.getMaxPrice());

                    // Both -1 and 0 mean no sort, while filter only treats -1 as unset.
                    if (appliedFilter.getSort() != -1 && appliedFilter.getSort()!=0)
                        obj.put("sort", appliedFilter.getSort());


                    if (appliedFilter.getFilter() != -1) {
                        obj.put("filter", appliedFilter.getFilter());
                    }
                }else{
                    obj.put("search", appliedFilter.getSearch());
                }

                obj.put("per_page", 24);

            obj.put("page", categoryId);
        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Sends page, a fixed per_page of 20, and used as a JSON boolean.
     */
    public static JSONObject usedPageBody(int body, boolean used) {

        JSONObject object;
        try {
            object = new JSONObject();
            object.put("page", body);

            object.put("per_page", 20);
            object.put("used", used);

        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }

        return object;

    }

    /**
     * Same keys as statusPageQuery but without per_page.
     */
    public static JSONObject pageStatusBody(int body, int status) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("page", body);
            object.put("status", status);

        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }

        return object;

    }

    /**
     * Sends page with product_id.
     */
    public static JSONObject pageProductBody(int body, int productId) {
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("page", body);
            object.put("product_id", productId);

        } catch (JSONException e) {
            object = null;
            e.printStackTrace();
        }

        return object;

    }

    /**
     * When isBlank treats the search as blank, the result is an empty object rather than null.
     */
    public static JSONObject searchBody(String search) {
        JSONObject obj;
        try {
            obj = new JSONObject();
            if (!ValidationUtils.isBlank(search))
                obj.put("search", search);

        } catch (JSONException e) {
            obj = null;
            e.printStackTrace();
        }
        return obj;
    }
}
