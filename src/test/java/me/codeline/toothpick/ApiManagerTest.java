/*
 * Drives ApiManager against a local test Server, with each request issued through send, which
 * waits on the main looper until its RequestCallback answers. One-time codes are read back from
 * the server's __stub/otp endpoint. One test signs in with the code, applies the user's headers,
 * then reads categories and marks a favourite. The other sends a wrong code and checks that the
 * resulting CLNetworkError, handed to ErrorDialogs, leaves a dialog showing.
 */
package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;
import app.network2.ApiManager;
import app.network2.ErrorDialogs;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.function.Consumer;
import me.codeline.library.core.manager.BaseNetworkManager.RequestCallback;
import me.codeline.library.core.network.CLNetworkError;
import me.codeline.toothpick.data.model.category.CategoriesWrapper;
import me.codeline.toothpick.data.model.login.LoginWrapper;
import me.codeline.toothpick.data.model.message.MessageWrapper;
import me.codeline.toothpick.data.model.product.ProductsWrapper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Server;

/** The app's own requests, sent by ApiManager over Volley to the server stand-in, and the parsed answers. */
public class ApiManagerTest extends AppTest {
    /** Sends a request and runs the main looper until its callback is reached; returns the answer or the error. */
    static <T> Object send(Consumer<RequestCallback<T>> request) throws Exception {
        // A one-slot array lets the anonymous callback store its result, since a captured local
        // must be effectively final; a null slot means no answer yet.
        Object[] result = new Object[1];
        request.accept(new RequestCallback<T>() {
            @Override
            public void onSuccess(T object) {
                result[0] = object;
            }

            @Override
            public void onError(Exception ex) {
                result[0] = ex;
            }
        });
        // At most 400 rounds of idling plus a 25 ms sleep, so roughly ten seconds or more before
        // giving up; callbacks reach the test only when the main looper is idled.
        for (int i = 0; i < 400 && result[0] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // An onSuccess called with null leaves the slot empty, so such an answer also ends in this
        // failure after the full wait.
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    static String otpSentTo(String countryCode, String phone) throws Exception {
        return otpSentTo(server, countryCode, phone);
    }

    /** The code the stand-in sent, as the user reads it from their phone's messages. */
    static String otpSentTo(Server server, String countryCode, String phone) throws Exception {
        // Query values are appended without URL encoding; the reply is parsed as JSON and the code
        // is taken from data.code as a string, with the stream closed by the try block.
        URL url = new URL(server.baseUrl() + "__stub/otp?country_code=" + countryCode + "&phone=" + phone);
        try (InputStreamReader in = new InputStreamReader(url.openStream())) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        }
    }

    @Test
    public void logsInWithOtpThenReadsAListAndMarksAFavourite() throws Exception {
        ApiManager api = ApiManager.getInstance(RuntimeEnvironment.getApplication());
        // Must come before otpSentTo, since the code is read back only after this request has been
        // answered.
        assertFalse(send((RequestCallback<MessageWrapper> cb) -> api.submitFeedback("20", "1000000077", null, "", cb)) instanceof Exception);

        String code = otpSentTo("20", "1000000077");
        Object login = send((RequestCallback<LoginWrapper> cb) -> api.login("20", "1000000077", null, code, cb));
        LoginWrapper wrapper = (LoginWrapper) login;
        assertNotNull(wrapper.getData().getUser().getApiToken());
        // Applied before the category and favourite requests so that they go out as this user.
        api.applyUserHeaders(wrapper.getData().getUser());

        CategoriesWrapper categories = (CategoriesWrapper) send((RequestCallback<CategoriesWrapper> cb) -> api.fetchCategories(cb));
        assertFalse(categories.getData().isEmpty());

        // Marks product 1, and the first product in the list fetched next must then have id 1.
        assertFalse(send((RequestCallback<MessageWrapper> cb) -> api.updateCartItem(1, true, cb)) instanceof Exception);
        ProductsWrapper favourites = (ProductsWrapper) send((RequestCallback<ProductsWrapper> cb) -> api.fetchProducts(1, cb));
        assertEquals(1, favourites.getData().get(0).getId());
    }

    @Test
    public void wrongOtpReachesTheAppsErrorDialog() throws Exception {
        ApiManager api = ApiManager.getInstance(RuntimeEnvironment.getApplication());
        send((RequestCallback<MessageWrapper> cb) -> api.submitFeedback("20", "1000000078", null, "", cb));
        // A fixed wrong code makes the call fail, so send returns the exception from onError
        // rather than a LoginWrapper.
        Object error = send((RequestCallback<LoginWrapper> cb) -> api.login("20", "1000000078", null, "0000", cb));
        assertTrue(error instanceof CLNetworkError);

        // A bare AppCompatActivity gives the dialog a window; the looper is idled afterwards so
        // that a posted show has run before the latest dialog is checked.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ErrorDialogs.handleError(activity, (Exception) error);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
