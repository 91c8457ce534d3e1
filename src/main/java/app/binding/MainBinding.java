/*
 * Abstract binding for the main screen layout. It keeps the app bar, toolbar, bottom navigation,
 * fragment container and two layouts as public final fields, plus a protected click listener that
 * subclasses set through setClickListener. It contains no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final LinearLayout contentLayout;
    public final BottomNavigationView bottomNav;
    public final FragmentContainerView fragmentContainer;

    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    protected View.OnClickListener clickListener;

    /**
     * Parameter order differs from field order: rootLayout comes third and the fragment container
     * fourth. A subclass must pass the views in this parameter order, or the fields get the wrong
     * views.
     */
    protected MainBinding(Object component, View root, int constant,
                         AppBarLayout appBarLayout,
                         LinearLayout contentLayout,
                         ConstraintLayout rootLayout,
                         FragmentContainerView fragmentContainerView,
                         BottomNavigationView bottomNav,
                          Toolbar toolbar
                          ) {
        super(component, root, constant);

        this.appBar = appBarLayout;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainerView;
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
