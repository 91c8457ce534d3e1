/*
 * Base for regular fragments. onCreate caches the host activity, the child fragment manager and
 * the session and preferences singletons in public fields that the helpers below rely on.
 * onCreateView inflates getLayoutId() with or without data binding, or returns no view when
 * shouldSkipView() is true. Navigation helpers delegate to ActivityUtils: fragment changes go
 * through the child manager, and activity launches use the host activity.
 */
package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util5.AppPreferences;
import app.util5.AppSession;
import app.util.ActivityUtils;

public abstract class BaseFragment2 extends Fragment
        implements View.OnClickListener {

    /**
     * activity and context hold the same host object, set in onCreate; both are null before it
     * runs.
     */
    public Context activity;
    public Context context;
    public AppSession tracker;
    public AppPreferences navigator;
    public FragmentManager fragmentManager;
    private ViewDataBinding binding;

    /**
     * Non-null only after onCreateView ran with isDataBindingEnabled() returning true and
     * shouldSkipView() false.
     */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        if (binding == null) {
            throw new NullPointerException("Data binding is null, this might happen if isDataBindingEnabled() returns false. Make sure you override isDataBindingEnabled() and return true");
        } else {
            return (B) binding;
        }
    }


    public boolean isDataBindingEnabled() {
        return false;
    }

    public abstract int getLayoutId();

    public abstract void onClick(View view);

    /**
     * Requires the fragment to be attached, since getActivity() returns null otherwise.
     */
    public void navigateBack() {
        getActivity().onBackPressed();
    }

    public void addFragmentToContainer(int containerId, Fragment fragment) {
        // Always adds the change to the back stack.
        addFragment(containerId, fragment, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host is read first because AppPreferences.getInstance below needs it.
        activity = getActivity();
        context = activity;
        // The child manager is used, so addFragment and removeFragment work on containers inside
        // this fragment's own layout.
        fragmentManager = getChildFragmentManager();
        tracker = AppSession.getInstance();
        navigator = AppPreferences.getInstance(activity);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (shouldSkipView()) {
            // Returning null leaves the fragment without a view, and binding stays null, so
            // getBinding throws.
            return null;
        }

        // 0 is not a resource id, so it is rejected before any inflation is attempted.
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException("Fragment has no view assigned, override getContentView and pass in a valid layout resource id");
        }

        if (isDataBindingEnabled()) {
            // The container supplies layout params, but attachToParent is false because the
            // fragment manager adds the returned root itself.
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            return binding.getRoot();

        } else {
            return inflater.inflate(getLayoutId(), container, false);
        }
    }

    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        ActivityUtils.replaceFragment(fragmentManager, containerId, fragment, addToBackStack);
    }

    public void showToast(String url) {
        ActivityUtils.openUrl(getActivity(), url);
    }

    /**
     * Delegates to ActivityUtils.removeFragment on the child manager.
     */
    public void removeFragment(int containerId, Fragment fragment, boolean setTransition) {
        ActivityUtils.removeFragment(fragmentManager, containerId, fragment, setTransition);
    }

    protected boolean shouldSkipView() {
        return false;
    }

    public void openActivity(Class<?> cls) {
        // The overloads chain down to one call: no extras here, and killAppBackStack false keeps
        // the existing back stack.
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        openActivity(cls, extras, false);
    }

    public void openActivity(Class<?> cls, Bundle extras, boolean killAppBackStack) {
        ActivityUtils.startActivityWithExtras(getActivity(), cls, extras, killAppBackStack);
    }

    public void startIntentActivity(Intent intent) {
        ActivityUtils.startActivityNewTask(getActivity(), intent);
    }
}
