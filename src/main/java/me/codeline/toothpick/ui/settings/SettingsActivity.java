/*
 * Runs the settings screen: a two-entry language list, country picker, location change, logout,
 * account deletion and policy entries. Taps arrive through onClick from the binding and through
 * onAction for list and picker results. Language, country, logout and deletion each go through a
 * confirmation dialog first. Language and country changes save the choice and restart from
 * SplashActivity. Logout and deletion clear the view models, cached preferences and view model
 * stores before opening the login screen. setUpViews must run first in onCreate, because it
 * assigns the view models and binding that later steps use.
 */
package me.codeline.toothpick.ui.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseListAdapter;
import app.session.Location2;
import app.base2.ToolbarActivity;
import country.CountryPickerDialog;
import app.binding.ProductDetailBinding4;
import me.codeline.library.dialog.DialogUtils;
import app.listener.ActionListener;
import app.listener.ActionListener2;
import app.result.Resource;
import app.session.SessionViewModel;
import app.util.StatusBarHelper;
import app.network2.AnalyticsTracker;
import app.network2.ApiManager;
import app.network2.ErrorDialogs;
import app.api.payload.AppExecutors;
import app.api.payload.ViewModelModule;

import java.util.ArrayList;
import java.util.Locale;

import me.codeline.toothpick.R;
import me.codeline.toothpick.Toothpick;
import me.codeline.toothpick.data.database.ToothpickDatabase;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.country.Country;
import me.codeline.toothpick.data.model.language.Language;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.finance.fragment.FinanceFragment;
import me.codeline.toothpick.ui.login.LoginActivity;
import me.codeline.toothpick.ui.permission.LocationPermissionActivity;
import me.codeline.toothpick.ui.settings.holder.LanguageHolder;
import me.codeline.toothpick.ui.splash.SplashActivity;

public class SettingsActivity extends ToolbarActivity implements ActionListener {

    private ProductDetailBinding4 binding5;
    /**
     * Settings view model from ViewModelModule; the binding shows its country name, icon and admin
     * flag, and it issues the logout and delete requests.
     */
    private Location2 viewModel1;
    /**
     * Application-scoped session view model holding country, user, session token and device id.
     */
    private SessionViewModel session;
    private boolean loggingOut;

    /**
     * On confirm, the code is stored under the key setUpLanguages reads to tick the current entry.
     * The locale container is then updated and the app restarts from SplashActivity; cancel only
     * dismisses.
     */
    private void showLanguageChangeDialog(String language){

        DialogUtils.showDialog(this, getString(R.string.info),
                getString(R.string.change_language_desc), getString(R.string.yes),
                getString(R.string.cancel),
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cacheStore.putString("cache_language", language);
                        ViewModelModule.createContainer(activity).setLocale(language);
                        startActivityNewTask(SplashActivity.class);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Called after a successful account deletion; unlike observeLogout, it also clears the
     * database and opens LoginActivity.createIntent through startIntent.
     */
    private void logoutAndRestart(){
        loggingOut = true;
        clearLocalData();
        startIntent(LoginActivity.createIntent(activity));
    }

    private void clearLocalData() {

        // Only the database clearing runs on the disk executor, so it may still be running when
        // the login screen starts; the view model stores are cleared on the main thread.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                ToothpickDatabase.getInstance(getApplicationContext()).clearAllTables();
            }
        });
        viewModel1.clear();
        // Clearing the preferences also drops the stored language, so setUpLanguages falls back to
        // "en" afterwards.
        cacheStore.clear();
        cacheStore.remove("cache_tooltip");
        Toothpick codelineApplication = (Toothpick) getApplication();
        codelineApplication.clearViewModelStore();
        getViewModelStore().clear();

        ApiManager.init(activity);

    }

    /**
     * Tracks the logout click before the request starts; the negative button has no action of its
     * own.
     */
    private void confirmLogout() {

        DialogUtils.showLogoutDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsTracker.trackEvent(activity, AnalyticsEnum.USER_CLICKED_LOGOUT, null);
                observeLogout();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    /**
     * Builds the entry from the default locale, e.g. a French default locale gives "français" and
     * "fr", marked as checked.
     */
    private void saveDeviceLanguage() {
        String lang = Locale.getDefault().getDisplayLanguage();
        String code = Locale.getDefault().getLanguage();
        viewModel1.setDeviceLanguage(new Language(lang, code, true));
    }

    /**
     * Takes the dialog listener parameters so it can be passed as a lambda; each emitted resource
     * either logs out on success or is handed to ErrorDialogs.handleError.
     */
    private void deleteAccount(DialogInterface dialog, int which) {

        viewModel1.deleteAccount()
                .observe(this, resource -> {
                    if (resource.isSuccessful()) {
                        logoutAndRestart();
                    } else ErrorDialogs.handleError(this, resource.getError());
                });

    }

    /**
     * Clears the same in-memory and cached state as clearLocalData but leaves the database
     * untouched, then starts LoginActivity as a new task; a non-successful resource leaves the
     * screen as it is.
     */
    private void observeLogout() {

        viewModel1
                .logout()
                .observe(this, new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> resource) {
                        if (resource.isSuccessful()) {
                            viewModel1.clear();
                            cacheStore.clear();
                            Toothpick codelineApplication = (Toothpick) getApplication();
                            codelineApplication.clearViewModelStore();
                            getViewModelStore().clear();
                            ApiManager.init(activity);
                            startActivityNewTask(LoginActivity.class);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackEvent(activity, AnalyticsEnum.VIEW_SETTINGS, null);
        StatusBarHelper.setLightStatusBar(this);
        setBackArrowDark(true);
        // setUpViews assigns binding5 and viewModel1, so it must precede the badge text,
        // observeUser and saveDeviceLanguage.
        setUpViews();
        binding5.badgeText.setText(" Version 2.6.2");
        observeUser();
        saveDeviceLanguage();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Each non-null user updates the admin flag; a null emission is ignored, so the flag keeps its
     * last value.
     */
    private void observeUser() {

        viewModel1.getUser()
                .observe(this, new Observer<User>() {
                    @Override
                    public void onChanged(User user) {
                        if (user != null){
                            viewModel1.setAdmin(user.isAdmin());
                        }
                    }
                });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    /**
     * On confirm, the session gets the code, name and country. It also gets two flags from
     * case-insensitive comparisons of the code against fixed codes, before the app restarts from
     * SplashActivity.
     */
    private void confirmCountryChange(Country country) {

        DialogUtils.showDialog(this, getString(R.string.Confirmation),
                getString(R.string.change_country_message),
                getString(R.string.yes), getString(R.string.no),
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        session.setCountryCode(activity, country.getCode());
                        session.setSaudiRegion(activity, country.getCode().equalsIgnoreCase("G0"));
                        session.setCountryName(country.getName());
                        session.setCountry(country);
                        session.setKsa(country.getCode().equalsIgnoreCase("SA"));
                        startActivityNewTask(SplashActivity.class);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * The picker is added to the back stack under its class name, so back closes it and returns
     * here.
     */
    private void showCountryPicker() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(CountryPickerDialog.class.getSimpleName());
        CountryPickerDialog.newInstance().show(transaction, null);
    }

    private void setUpViews() {
        session = ViewModelModule.provideSessionViewModel(getApplication());
        viewModel1 = ViewModelModule.provideSettingsViewModel(this);
        binding5 = (ProductDetailBinding4) getBinding();
        viewModel1.setCountryName(session.getCountryName());
        // The country icon is set only when both the session country and its icon are non-null.
        if (session.getCountry() != null && session.getCountry().getIcon() != null)
        viewModel1.setCountryIcon(session.getCountry().getIcon().getUrl());
        binding5.setDetails(viewModel1);
        binding5.setClickHandler(this);
        setUpLanguages();
    }

    /**
     * The languages the app speaks, the one in use checked; tapping another asks to switch to it
     * (action 55).
     */
    private void setUpLanguages() {
        // With no stored language the code defaults to "en"; a stored code other than the two
        // listed leaves neither entry checked.
        String current = cacheStore.getString("cache_language", "en");
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(new Language("English", "en", current.equals("en")));
        languages.add(new Language("العربية", "ar", current.equals("ar")));
        BaseListAdapter<Language> adapter = new BaseListAdapter<Language>(languages) {
            @Override
            public Class getHolderClass(int viewType) {
                return LanguageHolder.class;
            }
        };
        adapter.setListener(new ActionListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already checked language does nothing; any other sends its code
                // through onAction with id 55.
                if (!adapter.getItem(position).isCheck()) {
                    onAction(55, adapter.getItem(position).getCode());
                }
            }
        });
        ((RecyclerView) findViewById(R.id.language_recycler)).setAdapter(adapter);
    }

    private void confirmDeleteAccount() {
        DialogUtils.showDialog(this, getString(R.string.delete_account),
                getString(R.string.delete_account_message),
                getString(R.string.yes), getString(R.string.no), true,
                (dialog, which) -> deleteAccount(dialog, which), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
    }

    /**
     * Id 55 expects a String language code and 18 a Country; the cast fails for any other value
     * type, and unknown ids are ignored.
     */
    @Override
    public void onAction(int actionId, Object value) {
        switch (actionId){
            case 55:
                String language = (String) value;
                showLanguageChangeDialog(language);
                break;
            case 18:
                Country country = (Country) value;
                confirmCountryChange(country);
                break;
        }
    }

    /**
     * Each view id maps to one action. change_location opens the permission screen and finishes
     * this one. terms_condition_bnpl passes the session's current user value with the session
     * token, and refund_policy passes it with the device id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.logout:
                confirmLogout();
                break;
            case R.id.select_country:
                showCountryPicker();
                break;
            case R.id.change_location:
                startActivity(LocationPermissionActivity.createIntent(activity, 209));
                finish();
                break;
            case R.id.terms_condition:
                showToast("https://dentalshop.example/terms");
                break;
            case R.id.terms_condition_bnpl:
                FinanceFragment.showBnplTerms(this, (User) session.getUser().getValue(),
                        session.getSessionToken());
                break;
            case R.id.privacy_policy:
                showToast("https://dentalshop.example/privacy");
                break;
            case R.id.delete_account:
                confirmDeleteAccount();
                break;
            case R.id.refund_policy:
                FinanceFragment.showRefundPolicy(this, (User) session.getUser().getValue(),
                        session.getDeviceId());
                break;
        }
    }
}
