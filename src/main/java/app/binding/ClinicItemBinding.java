/*
 * Exposes the views of a selectable clinic card (name, address, phone, website and a checkbox) and
 * holds the Clinic, a click listener and favorite and enabled flags that a concrete subclass binds
 * to them. The constructor forwards the binding context to ViewDataBinding and stores each view in
 * a final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.clinic.Clinic;

@SuppressWarnings("unchecked")
public abstract class ClinicItemBinding extends ViewDataBinding {

    public final TextView nameView;
    public final LinearLayout container;
    public final TextView addressView;
    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout cardLayout;
    public final TextView phoneView;
    public final TextView websiteView;

    protected Clinic mClinic;
    protected android.view.View.OnClickListener mClickListener;
    /**
     * These flags are boxed Booleans, so they are null until set; code that unboxes a null one
     * throws NullPointerException.
     */
    protected java.lang.Boolean mFavorite;
    protected java.lang.Boolean mEnabled;

    protected ClinicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameView
        , LinearLayout container
        , TextView addressView
        , AppCompatCheckBox checkBox
        , ConstraintLayout cardLayout
        , TextView phoneView
        , TextView websiteView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.container = container;
        this.addressView = addressView;
        this.checkBox = checkBox;
        this.cardLayout = cardLayout;
        this.phoneView = phoneView;
        this.websiteView = websiteView;
    }
    public abstract void setClinic(Clinic Clinic);
    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
    public abstract void setFavorite(java.lang.Boolean Favorite);
    public abstract void setEnabled(java.lang.Boolean Enabled);
}
