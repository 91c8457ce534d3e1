/*
 * Abstract data-binding base for a bulk screen with a back button, a search field, an image, a
 * progress bar, message and count texts, and an action button. It exposes these views as public
 * final fields. It declares setters for a click listener and a BulkFragmentViewModel, and leaves
 * the binding logic to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.viewmodel.bulk.BulkFragmentViewModel;

public abstract class BulkFragmentBinding5 extends ViewDataBinding {
    public final Button actionButton;
    public final ImageButton backButton;
    public final TextView countText;
    public final ImageView imageView;
    /**
     * These fields are protected so the subclass can read the latest listener and view model when
     * it applies them to the views. This class never assigns them.
     */
    protected View.OnClickListener mClickListener;
    protected BulkFragmentViewModel mViewModel;
    public final TextView messageText;
    public final ProgressBar progress;
    public final EditText searchField;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setViewModel(BulkFragmentViewModel bulkFragmentViewModel);

    /**
     * Views come in layout order, not field order. messageText and countText are both TextViews,
     * so swapping them still compiles but puts each view in the other's field.
     */
    protected BulkFragmentBinding5(Object bindingComponent, View view, int localFieldCount, ImageButton backButton, EditText searchField, ImageView imageView, ProgressBar progress, TextView messageText, Button actionButton, TextView countText) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.searchField = searchField;
        this.imageView = imageView;
        this.progress = progress;
        this.messageText = messageText;
        this.actionButton = actionButton;
        this.countText = countText;
    }
}
