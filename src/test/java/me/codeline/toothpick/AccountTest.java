package me.codeline.toothpick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.freshchat.consumer.sdk.ConversationsActivity;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.bnpl.activity.BNPLActivity;
import me.codeline.toothpick.ui.bnpl.activity.CreatePaymentActivity;
import me.codeline.toothpick.ui.clinic.activity.ClinicActivity;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;
import me.codeline.toothpick.ui.home.HomeActivity;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.notification.activity.NotificationActivity;
import me.codeline.toothpick.ui.profile.ProfileActivity;
import me.codeline.toothpick.ui.signup.activity.CompleteProfileActivity;
import me.codeline.toothpick.ui.wallet.WalletActivity;
import me.codeline.toothpick.ui.wallet.WalletInstallmentActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import app.api.payload.ViewModelModule;
import app.session.SessionViewModel;

/** The account jobs, each from the start command as the seeded user (Sara, +20 1000000001) runs it. */
public class AccountTest extends AppTest {

    /**
     * Signs in as the first seeded user and opens the Hub tab, where most account jobs start.
     */
    private static RunApp.Session hub() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        run(user, "tap Done", "tap navigation_hub");
        return user;
    }

    /** Support opens the chat stand-in's conversation screen; the Plus box's "Learn more" offers Plus, joined on its page. */
    @Test
    public void hubRowsAndPlusBoxOpenTheirScreens() throws Exception {
        RunApp.Session user = hub();
        // The box's text must show on the Hub before its learn-more button is tapped later.
        assertNotNull(RunApp.Session.find(user.top(), "Toothpick Plus lets your patients pay in installments."));
        run(user, "tap Support");
        assertEquals(ConversationsActivity.class, user.current().getClass());
        // Sending a message shows the conversation screen works, not only that it opened.
        run(user, "type 1 Where is my order?", "tap Send");
        assertNotNull(RunApp.Session.find(user.top(), "Where is my order?"));
        // Back returns to the Hub, whose learn-more button leads to the join page.
        run(user, "back", "tap learn_more", "tap Join Toothpick Plus");
        assertEquals(BrowserActivity.class, user.current().getClass());
        // Acting on the join page returns the app to the home screen.
        run(user, "web Join");
        assertEquals(HomeActivity.class, user.current().getClass());
    }

    /** Names and email saved at the stand-in come back when the screen opens again; an empty first name is refused. */
    @Test
    public void profileEditIsKeptAndAnEmptyNameRefused() throws Exception {
        RunApp.Session user = hub();
        run(user, "tap Account", "type first_name Sarah", "type last_name Adly", "type email sarah@example.com", "tap save",
                "back", "tap Account");
        assertEquals(ProfileActivity.class, user.current().getClass());
        assertEquals("Sarah", ((TextView) RunApp.Session.find(user.top(), "first_name")).getText().toString());
        assertEquals("sarah@example.com", ((TextView) RunApp.Session.find(user.top(), "email")).getText().toString());
        // Typing an empty text clears the first name, and saving must then show the length error.
        run(user, "type first_name ", "tap save");
        assertNotNull(RunApp.Session.find(user.top(), "Name should be longer"));
        run(user, "back");
    }

    /** A patient-payment notification opens that payment, whose refund request opens; "Mark read" clears the Hub's count. */
    @Test
    public void notificationsOpenTheirTargetAndMarkReadClearsTheCount() throws Exception {
        RunApp.Session user = hub();
        // The Hub shows the unread count before anything is marked read.
        assertNotNull(RunApp.Session.find(user.top(), "12"));
        run(user, "tap Notifications", "tap View Patient Payment");
        assertEquals(CreatePaymentActivity.class, user.current().getClass());
        // The payment's id shows the notification opened that particular payment.
        assertNotNull(RunApp.Session.find(user.top(), "5d0c3c55-0c1e-4a57-9a3e-1f4f1c1d0a01"));
        run(user, "tap buttonRequestFund");
        assertNotNull(RunApp.Session.find(user.top(), "Partial Refund"));
        // Two backs leave the refund request and the payment and return to the notifications.
        run(user, "back", "back");
        assertEquals(NotificationActivity.class, user.current().getClass());
        run(user, "tap mark_read", "back");
        // The count is gone once back on the Hub.
        assertNull(RunApp.Session.find(user.top(), "12"));
    }

    /** Arabic restarts the app in Arabic; the refund policy opens its page; logging out ends the session at the stand-in. */
    @Test
    public void settingsSwitchLanguageOpenPolicyAndLogOut() throws Exception {
        RunApp.Session user = hub();
        run(user, "tap Settings", "tap refund_policy");
        assertEquals(BrowserActivity.class, user.current().getClass());
        // Switching language asks for confirmation and then restarts at home.
        run(user, "back", "tap العربية", "tap Yes");
        assertEquals(HomeActivity.class, user.current().getClass());
        // The home title in Arabic shows the restart took the new language.
        assertNotNull(RunApp.Session.find(user.top(), "الرئيسية"));
        // Settings is tapped by its Arabic label, since the screens are now in Arabic.
        run(user, "tap navigation_hub", "tap الإعدادات", "tap logout", "tap button1");
        assertEquals(LoginActivity.class, user.current().getClass());
    }

    /**
     * Saudi Arabia from the country sheet restarts the app at the splash, which signs in again against that country;
     * the deleted account (Omar's, an admin as the seed has him) is gone at the stand-in, so his number signs up as a new user.
     */
    @Test
    public void settingsSwitchCountryThenDeleteAccount() throws Exception {
        // The second seeded user is used because this test deletes the account, and other tests
        // still sign in as the first.
        RunApp.Session user = signIn("1000000002", null);
        run(user, "tap Done", "tap navigation_hub", "tap Settings", "tap select_country", "tap Saudi Arabia", "tap Yes");
        assertEquals(HomeActivity.class, user.current().getClass());
        // The session holds what the country switch stored: the country code and the currency
        // together.
        SessionViewModel session = ViewModelModule.provideSessionViewModel(RuntimeEnvironment.getApplication());
        assertEquals("SA", session.getCountryCode());
        assertEquals("SAR", session.getCurrency().getCode());
        // Back to Egypt, as the phone is for the other tests in this run.
        run(user, "tap navigation_hub", "tap Settings", "tap select_country", "tap Egypt", "tap Yes");
        assertEquals("EGP", session.getCurrency().getCode());
        run(user, "tap navigation_hub", "tap Settings", "tap delete_account", "tap Yes");
        assertEquals(LoginActivity.class, user.current().getClass());
        // The same number now reaches the complete-profile screen, the path of a new user.
        RunApp.Session again = signIn("1000000002", null);
        assertEquals(CompleteProfileActivity.class, again.current().getClass());
    }

    /**
     * A clinic added on the map (refused first without a name), renamed, another deleted and the new one made the default:
     * the list the stand-in sends back has it first.
     */
    @Test
    public void clinicsAddEditDeleteAndSetDefault() throws Exception {
        RunApp.Session user = hub();
        // "allow" grants the location request, and the map pick fills the location before the form
        // opens.
        run(user, "tap Clinics", "tap add_clinic", "allow", "location 30.0444 31.2357 EG Cairo", "tap Confirm",
                "type et_area_input_layout Dokki", "type address_input_layout 4 Tahrir Sq", "tap Submit");
        // Submitting without a name keeps the clinic screen open with a "Required" error.
        assertEquals(ClinicActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Required"));
        // Rows are picked by number: the edit acts on the new clinic and the removal on another.
        run(user, "type et_clinic_name_input Dokki Dental", "tap Submit", "tap button_edit 3",
                "type et_clinic_name_input Dokki Dental Care", "tap Submit", "tap Remove 2", "tap Yes");
        assertEquals(ClinicsActivity.class, user.current().getClass());
        assertNull(RunApp.Session.find(user.top(), "Maadi Dental Care"));
        run(user, "tap change_default_clinic", "tap Dokki Dental Care");
        assertEquals(ClinicsActivity.class, user.current().getClass());
        RecyclerView list = (RecyclerView) RunApp.Session.find(user.top(), "recycler_view");
        // The returned list puts the default first, so row 0 must be the renamed clinic.
        assertEquals("Dokki Dental Care", ((ClinicsActivity) user.current()).getAdapter().getItem(0).getName());
        // One clinic added and one removed leaves the row count where it started.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Nour registers her Contact wallet on its web page (the wallet then awaits her signature), sees her wallet orders and
     * refund, and pays the instalment that is due (the wallet's order row then counts it); the refunded order has no plan to open.
     */
    @Test
    public void walletRegisterAndPayAnInstalment() throws Exception {
        RunApp.Session user = signIn("1000000003", null);
        run(user, "tap Done", "tap navigation_finance", "tap Wallet");
        // Before registering, the wallet screen shows the not-registered text.
        assertNotNull(RunApp.Session.find(user.top(), "You are not registered for a wallet yet."));
        run(user, "tap button_register", "web Register");
        assertEquals(WalletActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "AWAITING SIGNATURE"));
        // The refunded order has no plan, so tapping it stays on the wallet screen.
        run(user, "tap Order 3");
        assertEquals(WalletActivity.class, user.current().getClass());
        run(user, "tap Order 2");
        assertEquals(WalletInstallmentActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Due on 02 Jul 2024"));
        run(user, "tap button_pay", "tap button_pay", "web Pay instalment", "back");
        assertEquals(WalletInstallmentActivity.class, user.current().getClass());
        // After paying, the next instalment is due and the paid one is no longer listed.
        assertNotNull(RunApp.Session.find(user.top(), "Due on 02 Aug 2024"));
        assertNull(RunApp.Session.find(user.top(), "Due on 02 Jul 2024"));
        run(user, "back", "back", "tap Wallet");
        // Back on the wallet, the order row counts the paid instalment.
        assertNotNull(RunApp.Session.find(user.top(), "2/3 installments"));
    }

    /**
     * Patient payments (started as a link does): a payment link without the patient's phone is refused by the stand-in,
     * then made with it and listed; the list exports and is searched by the patient's name; an accepted payment gets a
     * partial refund once the amount fits, shown with its fraction.
     */
    @Test
    public void patientPaymentLinkExportAndPartialRefund() throws Exception {
        RunApp.Session user = signIn("1000000001", null);
        // Starts the screen with the extras a link carries instead of going through menus.
        run(user, "tap Done", "start .ui.bnpl.activity.BNPLActivity extra_payment_provider_id=1 extra_title=ToothPay", "tap New Entry",
                "type amount 2500", "type patient_name Hana Said", "tap payment_provider_container", "tap ToothPay",
                "tap submit_forum", "tap Submit");
        // The first submit has no phone number and must be refused with the server's message.
        assertNotNull(RunApp.Session.find(user.top(), "The patient phone number field is required."));
        run(user, "tap OK", "type patient_number 1033333333", "tap submit_forum", "tap Submit");
        // The new payment shows up in the list under its number.
        assertNotNull(RunApp.Session.find(user.top(), "#3"));
        run(user, "back", "tap export");
        assertEquals(BNPLActivity.class, user.current().getClass());
        assertNotNull(RunApp.Session.find(user.top(), "Hana Said"));
        run(user, "tap search_button", "type search_src_text Hana", "enter");
        // Searching by name leaves out patients who do not match.
        assertNull(RunApp.Session.find(user.top(), "Omar Farouk"));
        // Clearing the search brings back the other patient, whose accepted payment is refunded.
        run(user, "type search_src_text ", "tap Omar Farouk", "tap buttonRequestFund", "tap Partial Refund", "type amount_input 5000",
                "type reference_input Treatment changed", "tap submit_request");
        // A refund above the allowed amount is refused first.
        assertNotNull(RunApp.Session.find(user.top(), "The amount exceeds the allowed refund amount"));
        run(user, "type amount_input 1500.5", "tap submit_request");
        assertEquals(CreatePaymentActivity.class, user.current().getClass());
        // The fractional amount is shown formatted with its currency.
        assertNotNull(RunApp.Session.find(user.top(), "EGP 1,500.5"));
    }
}
