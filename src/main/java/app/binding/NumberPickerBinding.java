/*
 * Exposes two NumberPicker views, each with its own TextView label, as final fields, and declares
 * a click listener setter for subclasses to implement. No data object is bound, only the listener.
 */
package app.binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NumberPickerBinding extends ViewDataBinding {
    
    public final TextView firstLabel;
    
    public final NumberPicker firstPicker;
    
    public final TextView secondLabel;
    
    public final NumberPicker secondPicker;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Labels and pickers alternate in the argument list: first label, first picker, second label,
     * second picker.
     */
    protected NumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstLabel
            , NumberPicker firstPicker
            , TextView secondLabel
            , NumberPicker secondPicker) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.firstPicker = firstPicker;
        this.secondLabel = secondLabel;
        this.secondPicker = secondPicker;
    }

    
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

}
