/*
 * Shows the hub screen as a two-column grid of sections and sends taps on them to other screens.
 * The grid is rebuilt by the section provider each time the session view model publishes a cart
 * count, and onResume asks that view model to refresh, which can feed the same observer.
 * onViewCreated must run before anything uses viewModel, sectionProvider or binding: it wires the
 * binding, starts the cart observer and, when the arguments ask for it, opens the wallet at once.
 * A learn-more click opens a dialog that can take the current user's id to a plus page in the
 * in-app browser.
 */
package me.codeline.toothpick.ui.hub.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.Freshchat;

import java.util.ArrayList;

import listfragment.BaseRecyclerFragment;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.analytics.AnalyticsEnum;
import me.codeline.toothpick.data.model.hub.HubSection;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.clinic.activity.ClinicsActivity;
import me.codeline.toothpick.ui.favorite.activity.FavoriteActivity;
import me.codeline.toothpick.ui.notification.activity.NotificationActivity;
import me.codeline.toothpick.ui.product.activity.RequestedProductActivity;
import me.codeline.toothpick.ui.profile.ProfileActivity;
import me.codeline.toothpick.ui.promocode.activity.PromoCodeListActivity;
import me.codeline.toothpick.ui.settings.SettingsActivity;
import me.codeline.toothpick.ui.ticket.activity.TicketActivity;
import me.codeline.toothpick.ui.wallet.WalletActivity;

import app.adapter.BaseListAdapter;
import app.api.ApiEndpoints;
import app.binding.ItemBinding;
import app.api.payload.NavigationHelper;
import app.api.payload.ViewModelModule;
import emptystate.ErrorDialogBuilder;
import app.network2.AnalyticsTracker;
import app.network2.ErrorDialogs;
import app.hub.HubSectionProvider;
import hubadapter.HubSectionAdapter;
import app.session.SessionViewModel;
import app.util.ShareHelper;

public class HubFragment extends BaseRecyclerFragment<HubSection> {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is only usable while the fragment's
     * view exists.
     */
    private ItemBinding binding;
    private SessionViewModel viewModel;
    private HubSectionProvider sectionProvider;
    /**
     * Holds the latest value from the view model's cart count and is passed to the section
     * provider whenever the grid is rebuilt.
     */
    private int cartCount;


    private void observeCartCount() {
        // Tying the observer to the view lifecycle owner stops updates once the view is destroyed,
        // so refreshSections does not run after onDestroyView.
        viewModel.getCartCount().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                // The observed Integer is unboxed into an int here, so the view model must not
                // publish null.
                cartCount = count;
                refreshSections();
            }
        });
    }

    private static void openFreshchat(Activity activity) {
        // The conversation screen is started with the application context, not with the activity
        // itself.
        Freshchat.showConversations(activity.getApplicationContext());
    }

    /**
     * On the positive button, opens the in-app browser at the plus base URL with plusId appended
     * as text, for example id 42 gives that base URL followed by 42, then dismisses the dialog.
     * The negative button leaves the dialog as it is.
     */
    public static void showJoinPlusDialog(Activity host, final int plusId) {
        ErrorDialogBuilder builder = new ErrorDialogBuilder(host);
        builder.prepare();
        ErrorDialogs.showErrorDialogBuilder(host, builder, new ErrorDialogs.DialogActionListener() {
            @Override
            public void onPositive(AlertDialog dialog) {
                host.startActivity(BrowserActivity.createIntent(host, host.getString(R.string.join_toothpick_plus), ApiEndpoints.toothpickPlusUrl() + plusId, false));
                dialog.dismiss();
            }

            @Override
            public void onNegative(AlertDialog dialog) {

            }
        });
    }

    private void refreshSections() {
        // Replaces every section with what the provider builds for the current count.
        // requireActivity throws if the fragment is no longer attached.
        adapter.setItems(sectionProvider.buildHubSections(requireActivity(), cartCount));
    }

    @Override
    public BaseListAdapter<HubSection> createAdapter() {
        // Starts empty, and the grid stays empty until the first cart count arrives and
        // refreshSections fills it.
        return new HubSectionAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current list, which the latest refreshSections call may
        // have replaced.
        HubSection section = adapter.getItem(position);

        // Any hub type that is not listed below reaches default and the tap does nothing.
        switch (section.getHubType()) {

            case PROFILE: openActivity(ProfileActivity.class); break;
            case CLINICS: startActivity(ClinicsActivity.createIntent(context)); break;
            case FAVORITE: startActivity(FavoriteActivity.createIntent(context)); break;
            case FRESH_CHAT: openFreshchat(requireActivity()); break;
            case REQUESTED_PRODUCT: startActivity(RequestedProductActivity.createIntent(context)); break;
            case SHARE_APP:
                // The event is logged with no extra parameters before the share sheet opens.
                AnalyticsTracker.trackEvent(context, AnalyticsEnum.USER_CLICKED_TELL_A_DENTIST, null);
                ShareHelper.shareAppLink(getActivity(), "Molarly", "Download the first online dental market ");
                break;
            case SETTINGS: startActivity(SettingsActivity.newIntent(context)); break;
            case PROMO_CODE: startActivity(PromoCodeListActivity.createIntent(context)); break;
            case NOTIFICATION: startActivity(NotificationActivity.createIntent(context)); break;
            case TICKET: startActivity(TicketActivity.createIntent(context)); break;
            default: break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hub;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 61 with RESULT_OK and an intent whose extra_destination_id is not -1
        // is handled. The id and all of the intent's extras are then passed to NavigationHelper. A
        // missing id reads as -1 and is ignored.
        if (requestCode == 61) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    if (intent.getIntExtra("extra_destination_id", -1) != -1) {
                        NavigationHelper.navigateFromFragment(this, intent.getIntExtra("extra_destination_id", -1), intent.getExtras());
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.learn_more) {
            // The tap is ignored while no user is loaded. Otherwise the value is cast to User so
            // its id can be passed to the dialog.
            if (viewModel.getUser().getValue() != null) {
                showJoinPlusDialog(requireActivity(), ((User) viewModel.getUser().getValue()).getId());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view's binding. onViewCreated assigns a new one if
        // the view is created again.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment returns to the foreground, so the cart count observer can
        // receive a fresh value.
        viewModel.refresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        binding = (ItemBinding) getBinding();
        // The session view model is obtained from the application object rather than from this
        // fragment.
        viewModel = ViewModelModule.provideSessionViewModel(requireActivity().getApplication());
        sectionProvider = ViewModelModule.provideHubSectionProvider(this);
        binding.setClickListener(this);
        // The layout's item variable is the session view model itself.
        binding.setItem(viewModel);
        observeCartCount();

        if (getArguments() != null) {
            // The wallet opens on top of the hub only when the arguments hold extra_open_wallet
            // set to true.
            if (getArguments().getBoolean("extra_open_wallet", false)) {
                startActivity(WalletActivity.newIntent(context));
            }
        }
    }
}
