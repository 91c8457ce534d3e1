package app.bindings;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

/**
 * A selectable chip or list option as the option layouts bind it: a label, a selected ("loading")
 * flag the layout observes, and a plain message shown when there is no label.
 */
public interface ItemViewModel {

    /**
     * The localized label, or null to show getMessage() instead.
     */
    String getLabel(Context context);

    /**
     * The flag the layout observes to draw the option as selected.
     */
    ObservableBoolean getLoading();

    /**
     * The plain text of the option.
     */
    String getMessage();
}
