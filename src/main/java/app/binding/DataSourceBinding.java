/*
 * Abstract binding with no view fields that only carries an AdBanner as its dataSource, supplied
 * through setDataSource.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import home.ads.AdBanner;

public abstract class DataSourceBinding extends ViewDataBinding {
    protected AdBanner dataSource;

    protected DataSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setDataSource(AdBanner bannerSource);
}
