/*
 * Base activity that applies a stored UI language, an optional application theme and the subclass
 * layout, and gives subclasses shared helpers for fragments, navigation and intents.
 * attachBaseContext runs first and wraps the context in the language saved under "cache_language".
 * onCreate then applies the theme, sets the layout from getLayoutResId(), and only afterwards
 * fills fragmentManager, activity, context, cacheStore and appSession. setContentView sets the
 * layout directly or through data binding. When getDragEdge() is not NONE, it instead nests the
 * layout in a swipe-back layout above a colored background whose alpha follows the swipe.
 */
package app.base2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Locale;

import application.BaseApplication;
import app.util5.AppPreferences;
import app.util5.AppSession;
import library.R;
import me.codeline.library.core.widget.swipe.CLSwipeBackLayout;
import app.util.ActivityUtils;
import app.util.LocaleContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, CLSwipeBackLayout.OnSwipeBackListener {

    /**
     * Assigned twice: in attachBaseContext from the incoming base context, and again in onCreate.
     */
    public AppPreferences cacheStore;

    /**
     * Static, so one value applies to every activity in the process; getResources() reads it
     * through isForceEnglish() on each call.
     */
    public static boolean forceEnglish = false;

    /**
     * Only the first setContentView call chooses between binding and the swipe wrapper; later
     * calls fall through to the plain super method.
     */
    private boolean contentViewSet = false;

    public AppSession appSession;

    public FragmentManager fragmentManager;

    /**
     * This field and context both point at the activity itself and stay null until onCreate has
     * run.
     */
    public Context activity;

    public Context context;

    /**
     * Stays null unless isDataBindingEnabled() returned true during the first setContentView call.
     */
    private ViewDataBinding binding;

    private ImageView backgroundView;

    /**
     * NONE by default, so subclasses get no swipe container unless they override getDragEdge().
     */
    private static final CLSwipeBackLayout.DragEdge defaultDragEdge = CLSwipeBackLayout.DragEdge.NONE;

    private CLSwipeBackLayout swipeBackLayout;

    /**
     * swipeBackLayout must exist before setDragEdge runs, because that method dereferences it. The
     * background view is added first so it is drawn beneath the swipe layout, and both fill the
     * container.
     */
    private View createSwipeContainer() {
        RelativeLayout container = new RelativeLayout(this);

        swipeBackLayout = new CLSwipeBackLayout(this);
        setDragEdge(getDragEdge());
        swipeBackLayout.setOnSwipeBackListener(this);

        backgroundView = new ImageView(this);
        backgroundView.setBackgroundColor(getResources().getColor(R.color.swipe_back_background));

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        container.addView(backgroundView, params);
        container.addView(swipeBackLayout);
        return container;
    }

    private void applyTheme() {
        if (isThemeDisabled()) {
            return;
        }
        if (getApplication() instanceof BaseApplication) {
            // Only a BaseApplication supplies a theme; its getLayoutRes() value is used as the
            // theme id, and -1 means no theme.
            int layoutRes = ((BaseApplication) getApplication()).getLayoutRes();
            if (layoutRes != -1) {
                setTheme(layoutRes);
            }
        }
    }

    @Override
    public void onSwipeProgress(float fractionAnchor, float fractionScreen) {
        // Fades the background as the page slides away: a swipe across a quarter of the screen
        // gives fractionScreen 0.25 and alpha 0.75.
        backgroundView.setAlpha(1 - fractionScreen);
    }

    protected boolean isForceEnglish() {
        return forceEnglish;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //Retrieve selected language from local storage
        cacheStore = AppPreferences.getInstance(newBase);
        // attachBaseContext runs before onCreate, so preferences are read through newBase; when
        // nothing is stored, the language falls back to "en".
        String selectedLanguage = cacheStore.getString("cache_language", "en");

        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, new Locale(selectedLanguage)));
    }

    /**
     * Returns the data binding of this activity's layout.
     *
     * @throws NullPointerException if not data binding is set
     */
    public ViewDataBinding getBinding() {
        if (binding == null) {
            throw new NullPointerException("Data binding is null, this might happen if isDataBindingEnabled() returns false. Make sure you override isDataBindingEnabled() and return true");
        }
        return binding;
    }

    /**
     * Returns the layout resource for this activity
     */
    public abstract int getLayoutResId();

    /**
     * Read by setContentView to decide whether the layout is wrapped in a swipe-back container.
     */
    public CLSwipeBackLayout.DragEdge getDragEdge() {
        return defaultDragEdge;
    }


    public String getViewText(TextView textView) {
        return ActivityUtils.getText(textView);
    }

    @Override
    public Resources getResources() {
        Resources mResources = super.getResources();
        if (isForceEnglish()) {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = mResources.getConfiguration().getLocales().get(0);
            } else {
                //noinspection deprecation
                locale = mResources.getConfiguration().locale;
            }
            if (locale != Locale.ENGLISH) {
                Configuration config = mResources.getConfiguration();
                config.setLocale(Locale.ENGLISH);
                // Locale.setDefault changes the default locale for the whole process, not just
                // this activity, and updateConfiguration rewrites the returned Resources in place.
                Locale.setDefault(config.locale);
                mResources.updateConfiguration(config, mResources.getDisplayMetrics());
            }
        }
        return mResources;
    }

    public boolean isThemeDisabled() {
        return false;
    }

    public boolean isDataBindingEnabled() {
        return false;
    }

    /**
     * Always adds the transaction to the back stack. fragmentManager is set only at the end of
     * onCreate, so this cannot be used before then.
     */
    public void replaceFragment(int containerViewId, Fragment fragment) {
        replaceFragmentWithBackStack(containerViewId, fragment, true);
    }

    public void replaceFragmentWithBackStack(int containerViewId, Fragment fragment, boolean addToBackStack) {
        ActivityUtils.replaceFragment(fragmentManager, containerViewId, fragment, addToBackStack);
    }

    public void showToast(String str) {
        ActivityUtils.openUrl(this, str);
    }

    public void showLongToast(String str) {
        ActivityUtils.dialNumber(this, str);
    }

    public void showDialog(String visitUrl, String param, String value) {
        ActivityUtils.sendEmail(this, visitUrl, param, value);
    }


    @Override
    public abstract void onClick(View view);

    /**
     * swipeBackLayout is created only by createSwipeContainer, so this may be called only once a
     * swipe container exists.
     */
    public void setDragEdge(CLSwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public void finishActivity() {
        ActivityUtils.hideKeyboard(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyTheme();

        // A layout id of 0 skips content setup entirely and leaves contentViewSet false for a
        // later call.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        fragmentManager = getSupportFragmentManager();
        activity = this;
        context = this;
        cacheStore = AppPreferences.getInstance(this);
        appSession = AppSession.getInstance();
    }

    public void startActivity(Class<?> activityClass) {
        startActivityWithExtras(activityClass, null);
    }

    public void startActivityNewTask(Class<?> cls) {
        ActivityUtils.startActivityClearTask(this, cls);
    }

    public void startActivityWithExtras(Class<?> cls, Bundle extras) {
        startActivityWithFlag(cls, extras, false);
    }

    public void startActivityWithFlag(Class<?> cls, Bundle extras, boolean flag) {
        ActivityUtils.startActivityWithExtras(this, cls, extras, flag);
    }

    @Override
    public void setContentView(int layoutResID) {
        if (contentViewSet) {
            // If the content has already been set, delegate to the super method
            super.setContentView(layoutResID);
            return;
        }


        contentViewSet = true;
        if (getDragEdge() == CLSwipeBackLayout.DragEdge.NONE) {
            if (isDataBindingEnabled()) {
                // If data binding is enabled, use the DataBindingUtil to bind the layout
                binding = DataBindingUtil.setContentView(this, layoutResID);
            } else {
                // Otherwise, delegate to the super method
                super.setContentView(layoutResID);
            }
            return;
        }

        super.setContentView(createSwipeContainer());
        // Inflated with a null parent, so the layout's root layout_ attributes are not applied;
        // the view is then added to swipeBackLayout.
        View inflate = LayoutInflater.from(this).inflate(layoutResID, null);
        swipeBackLayout.addView(inflate);

        setDragEdge(getDragEdge());

        // If data binding is enabled, use the DataBindingUtil to bind the layout
        if (isDataBindingEnabled()) {
            // The binding is attached to the already inflated view rather than set as content,
            // because the content view here is the swipe container.
            binding = DataBindingUtil.bind(inflate);
        }
    }

    public void startIntent(Intent intent) {
        ActivityUtils.startActivityNewTask(this, intent);
    }

}
