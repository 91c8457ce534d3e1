/*
 * Gives typed access to a checkable row's check box, title, icon and subtitle views, and declares
 * setters for a Category2 option and a click listener, which subclasses implement to push those
 * values into the views. The view references are final and are set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import data.dto.Category2;

public abstract class CheckableItemBinding extends ViewDataBinding {
    
    public final CheckBox checkBox;
    
    public final TextView titleText;
    
    public final ImageView iconImage;
    
    public final TextView subtitleText;
    protected Category2 option;
    protected android.view.View.OnClickListener clickListener;

    /**
     * The views arrive already looked up; _localFieldCount is passed on to ViewDataBinding, which
     * sizes its table of observed objects from it.
     */
    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
            , TextView titleText
            , ImageView iconImage
            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    
    public abstract void setOption(Category2 option);

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
