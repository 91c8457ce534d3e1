package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.base2.ToolbarActivity;
import app.util.ActivityUtils;
import base.BaseFragment2;
import library.R;

/**
 * Data-bound screen fragment shown inside a toolbar activity: the subclass names its layout with
 * getLayoutId and reads the binding with getBinding. A non-null getToolbarTitle becomes the host's
 * toolbar title and hasBackButton puts a back arrow on it while the fragment is resumed; a
 * fragment whose handlesBackPress returns true gets the back presses in onBackPressed.
 */
public abstract class BaseBindingFragment extends BaseFragment2 {

    /**
     * Created disabled. onResume enables it from handlesBackPress, so fragments that don't handle
     * back never intercept it.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            BaseBindingFragment.this.onBackPressed();
        }
    };

    /**
     * Title for the host's toolbar; null leaves the title as it is.
     */
    protected String getToolbarTitle() {
        return null;
    }

    public boolean hasBackButton() {
        return false;
    }

    /**
     * True sends back presses to onBackPressed while this fragment is started.
     */
    public boolean handlesBackPress() {
        return false;
    }

    /**
     * Called for back presses when handlesBackPress returns true; by default back goes on to the
     * activity as if this fragment did not handle it.
     */
    public void onBackPressed() {
        // Disabled before passing back on. Otherwise the activity's dispatcher would call this
        // same callback again and loop. It stays off until the next onResume.
        backPressedCallback.setEnabled(false);
        requireActivity().onBackPressed();
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the dispatcher calls it only while
        // the fragment is started and drops it on destroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, which also re-enables the callback after onBackPressed turned
        // it off.
        backPressedCallback.setEnabled(handlesBackPress());
        // A host that isn't a ToolbarActivity, or has no toolbar, gets no title or back arrow.
        Toolbar toolbar = getActivity() instanceof ToolbarActivity
                ? ((ToolbarActivity) getActivity()).getToolbar() : null;
        if (toolbar == null) {
            return;
        }
        String title = getToolbarTitle();
        if (title != null) {
            toolbar.setTitle(title);
        }
        if (hasBackButton()) {
            toolbar.setNavigationIcon(R.drawable.base_arrow_back);
            // The arrow goes through the activity's back handling, so this fragment's callback
            // sees it too when enabled.
            toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Starts the intent's activity as the only one in a new task.
     */
    public void launchActivity(Intent intent) {
        ActivityUtils.startActivityNewTask(requireActivity(), intent);
    }

    /**
     * Puts the fragment in a container of the activity's layout, on the back stack (dialogs of
     * this screen go to fragmentManager, the child manager, so they see it as their parent).
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        replaceFragmentWithBackStack(containerViewId, fragment, true);
    }

    public void replaceFragmentWithBackStack(int containerViewId, Fragment fragment, boolean addToBackStack) {
        // Uses the activity's fragment manager, not this fragment's child manager.
        ActivityUtils.replaceFragment(requireActivity().getSupportFragmentManager(), containerViewId, fragment,
                addToBackStack);
    }
}
