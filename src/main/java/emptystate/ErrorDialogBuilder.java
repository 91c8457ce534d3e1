package emptystate;

import android.app.Activity;

import apiresponse.ApiError;
import me.codeline.toothpick.R;

/**
 * Only holds display fields for an error or empty-state dialog. The show methods fill preset
 * combinations from the activity's resources and display nothing themselves.
 */
public class ErrorDialogBuilder {

    private int iconRes;
    private int secondaryIconRes;
    private int tintColor;
    private String message;
    private String secondaryButtonText;
    private String primaryButtonText;
    private String title;
    private boolean actionEnabled;
    private boolean subtitleVisible;
    private Activity activity;

    /**
     * The activity is used for every string and color lookup, so it must be non-null before any
     * preset runs.
     */
    public ErrorDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public int getTintColor() {
        return tintColor;
    }

    public String getMessage() {
        return message;
    }

    public int getSecondaryIconRes() {
        return secondaryIconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActionEnabled() {
        return actionEnabled;
    }

    public boolean isSubtitleVisible() {
        return subtitleVisible;
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
    }

    public void setActionEnabled(boolean actionEnabled) {
        this.actionEnabled = actionEnabled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecondaryIconRes(int secondaryIconRes) {
        this.secondaryIconRes = secondaryIconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSecondaryButtonText(String secondaryButtonText) {
        this.secondaryButtonText = secondaryButtonText;
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible = subtitleVisible;
    }

    public void setPrimaryButtonText(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Presets never reset fields they don't set. After showAccountBlocked, a later showNoClinics
     * keeps the secondary button text and any earlier tint.
     */
    public void showAccountBlocked(ApiError error) {
        setIconRes(R.drawable.ic_account_blocked_124px);
        setSecondaryIconRes(R.drawable.ic_account_blocked_gold_124px);
        setTitle(activity.getString(R.string.account_blocked));
        // The message comes from the error, so error must be non-null.
        setMessage(error.getMessage());
        setActionEnabled(false);
        setSubtitleVisible(true);
        setSecondaryButtonText(activity.getString(R.string.contact_us));
        setPrimaryButtonText(activity.getString(R.string.logout));
    }

    /**
     * Secondary button text is left as it was.
     */
    public void showNoClinics() {
        setIconRes(R.drawable.ic_missing_clinic_124px);
        setSecondaryIconRes(R.drawable.ic_missing_clinics_gold_124px);
        setTitle(activity.getString(R.string.no_clinics_found));
        setMessage(activity.getString(R.string.please_add_a_clinic_before_proceeding));
        setActionEnabled(true);
        setSubtitleVisible(false);
        setPrimaryButtonText(activity.getString(R.string.add_clinic));
    }

    public void showMissingInfo() {
        setIconRes(R.drawable.ic_missing_info_124px);
        setSecondaryIconRes(R.drawable.ic_missing_info_gold_124px);
        setTitle(activity.getString(R.string.profile_info_missing));
        setMessage(activity.getString(R.string.your_profile_seems_to_be_missing_some_info));
        setActionEnabled(true);
        setSubtitleVisible(false);
        setPrimaryButtonText(activity.getString(R.string.complete_profile));
    }

    public void showUnsupportedCountry(ApiError error) {
        setIconRes(R.drawable.ic_unsupported_country_124px);
        setSecondaryIconRes(R.drawable.ic_unsupported_country_gold_124px);
        setTitle(activity.getString(R.string.country_not_supported));
        setMessage(activity.getString(R.string.please_go_toSettings));
        setActionEnabled(false);
        setSubtitleVisible(true);
        setPrimaryButtonText(activity.getString(R.string.go_to_settings));
        setSecondaryButtonText(activity.getString(R.string.logout));
    }

    public void showOrderingDisabled(ApiError error) {
        setIconRes(R.drawable.ic_ordering_disabled_124px);
        setSecondaryIconRes(R.drawable.ic_ordering_disabled_gold_124px);
        setTitle(activity.getString(R.string.ordering_is_disabled));
        // Takes the server message, so error must be non-null.
        setMessage(error.getMessage());
        setActionEnabled(true);
        setSubtitleVisible(false);
        setPrimaryButtonText(activity.getString(R.string.contact_us));
    }

    public void showSystemOffline(ApiError error) {
        setIconRes(R.drawable.ic_system_offline_124px);
        setSecondaryIconRes(R.drawable.ic_system_offline_gold_124px);
        setTitle(activity.getString(R.string.system_offline));
        // Same as ordering disabled: the message is the error's, and error must be non-null.
        setMessage(error.getMessage());
        setActionEnabled(true);
        setSubtitleVisible(false);
        setPrimaryButtonText(activity.getString(R.string.got_it));
    }

    /**
     * The only preset that sets a tint. It leaves the secondary icon and subtitle visibility
     * unchanged.
     */
    public void showToothpickPlus() {
        setIconRes(R.drawable.ic_toothpick_plus);
        setTitle(activity.getString(R.string.join_toothpick_plus));
        setMessage(activity.getString(R.string.toothpick_plus_desc));
        setActionEnabled(true);
        setPrimaryButtonText(activity.getString(R.string.join_toothpick_plus));
        // The color is resolved now from the activity's resources, not stored as a resource id.
        setTintColor(activity.getResources().getColor(R.color.purple));
    }

    /**
     * Leaves the secondary icon and tint as earlier presets set them.
     */
    public void showToothpickWallet() {
        setIconRes(R.drawable.ic_pay_with_wallet);
        setTitle(activity.getString(R.string.join_toothpick_wallet));
        setMessage(activity.getString(R.string.toothpick_wallet_desc));
        setActionEnabled(false);
        setPrimaryButtonText(activity.getString(R.string.view_wallet));
        setSubtitleVisible(true);
        setSecondaryButtonText(activity.getString(R.string.done));
    }

    /*
     * The names below are the ones the dialog code (ErrorDialogs, HubFragment, HomeActivity) uses:
     * each preset under its dialog's name, and each field under the name of the dialog binding
     * setter it is handed to (the binding shows label as the message, subtitle on the primary
     * button, badge in the footer, favorite as the close icon and expanded as the footer).
     */

    /** The account-blocked preset: primary logs out, secondary contacts support. */
    public void setLogoutError(ApiError error) {
        showAccountBlocked(error);
    }

    /** The no-clinics preset: primary opens the map to add a clinic. */
    public void setMapAction() {
        showNoClinics();
    }

    /** The missing-info preset: primary opens the profile form. */
    public void setProfileAction() {
        showMissingInfo();
    }

    /** The unsupported-country preset: primary opens settings, secondary logs out. */
    public void setSettingsError(ApiError error) {
        showUnsupportedCountry(error);
    }

    /** The ordering-disabled preset: primary contacts support. */
    public void setFreshchatError(ApiError error) {
        showOrderingDisabled(error);
    }

    /** The system-offline preset: primary only closes the dialog. */
    public void setSimpleError(ApiError error) {
        showSystemOffline(error);
    }

    /** The Toothpick Plus preset. */
    public void prepare() {
        showToothpickPlus();
    }

    /** The Toothpick Wallet preset. */
    public void init() {
        showToothpickWallet();
    }

    /** Icon shown to gold users. */
    public int getGoldCount() {
        return secondaryIconRes;
    }

    /** Icon shown to everyone else. */
    public int getCount() {
        return iconRes;
    }

    /** Text under the title. */
    public String getLabel() {
        return message;
    }

    /** Text of the primary button. */
    public String getSubtitle() {
        return primaryButtonText;
    }

    /** Text of the secondary (footer) button. */
    public String getBadge() {
        return secondaryButtonText;
    }

    /** True when the dialog may be closed with its close icon. */
    public boolean isFavorite() {
        return actionEnabled;
    }

    /** True when the preset shows its secondary button. */
    public boolean isExpanded() {
        return subtitleVisible;
    }


}
