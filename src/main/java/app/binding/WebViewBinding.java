/*
 * Abstract data-binding base for a screen made of an app bar, a toolbar and a WebView, with no
 * bindable variables. The constructor passes its framework arguments to ViewDataBinding and stores
 * the three views as final fields, set once.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebViewBinding extends ViewDataBinding {

    /* views */

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    /* lifecycle */

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        // assign value
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
