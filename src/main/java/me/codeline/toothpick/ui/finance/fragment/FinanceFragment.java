package me.codeline.toothpick.ui.finance.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.api.payload.ViewModelModule;
import app.binding.FinanceViewBinding;
import app.binding.ToggleBinding;
import app.session.SessionViewModel;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.bulk.Bulk;
import me.codeline.toothpick.data.model.user.User;
import me.codeline.toothpick.ui.base.BrowserActivity;
import me.codeline.toothpick.ui.bulk.activity.BulkActivity;
import me.codeline.toothpick.ui.hub.fragment.HubFragment;
import me.codeline.toothpick.ui.wallet.WalletActivity;

/**
 * The finance tab of the home screen (layout fragment_finance): a bulk-quotes card, open to Plus
 * members and otherwise offering to join Plus, and a wallet card. Also opens the finance web pages
 * (BNPL terms, refund policy) for the settings screen.
 */
public class FinanceFragment extends Fragment implements View.OnClickListener {

    private ToggleBinding binding;
    private SessionViewModel session;

    /**
     * Opens the BNPL provider's terms and conditions page.
     */
    public static void showBnplTerms(Activity activity, User user, String termsUrl) {
        // The user argument is not read; only the given URL is opened, and never as an external
        // browser (false).
        activity.startActivity(BrowserActivity.createIntent(activity, activity.getString(R.string.terms_and_conditions), termsUrl, false));
    }

    /**
     * Opens the country's refund policy page.
     */
    public static void showRefundPolicy(Activity activity, User user, String refundPolicyUrl) {
        activity.startActivity(BrowserActivity.createIntent(activity, activity.getString(R.string.refunds), refundPolicyUrl, false));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The session comes from the application, so the Plus flag and user are shared with other
        // screens.
        session = ViewModelModule.provideSessionViewModel(requireActivity().getApplication());
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finance, container, false);
        binding.setClickListener(this);
        // "loading" is the Plus flag: Plus members see "View" on the bulk-quotes card.
        binding.setLoading(session.isPlusEnabled());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Plus status may change while another screen is open, so the flag is re-read on every
        // resume.
        binding.setLoading(session.isPlusEnabled());
    }

    @Override
    public void onClick(View view) {
        // The wallet card is checked before the bulk-quotes card.
        if (isCard(view, binding.rightView, R.id.buttonWallet)) {
            startActivity(WalletActivity.newIntent(requireContext()));
        } else if (isCard(view, binding.leftView, R.id.buttonToothpickPlus)) {
            openBulkQuotes();
        }
    }

    private void openBulkQuotes() {
        if (session.isPlusEnabled()) {
            startActivity(BulkActivity.createIntent(requireContext(), Bulk.BulkStatus.PENDING));
        } else {
            // Joining Plus needs the user id, so nothing happens while the session has no user.
            User user = session.getUser().getValue();
            if (user != null) {
                HubFragment.showJoinPlusDialog(requireActivity(), user.getId());
            }
        }
    }

    /**
     * A card's button carries the card's id as its tag; the card itself is its binding's root.
     */
    private static boolean isCard(View view, FinanceViewBinding card, int buttonId) {
        // A tap counts for a card either on the card's root or on a view whose tag equals the
        // button id. Integer.valueOf lets equals match an Integer tag, and a view with no tag
        // never matches.
        return view == card.getRoot() || Integer.valueOf(buttonId).equals(view.getTag());
    }
}
