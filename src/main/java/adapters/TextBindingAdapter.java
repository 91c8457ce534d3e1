package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapters used by the generated binding classes. Text, watcher and read-back go
 * through the data binding library's TextViewBindingAdapter, so an unchanged text is not set again
 * and a two-way bound field keeps its cursor.
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * Same as setText.
     */
    public static void bindText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * The view's current text as a String (the read side of a two-way text binding).
     */
    public static String getTextString(TextView view) {
        // The binding calls this after textAttrChanged fires, to read the edited text.
        return TextViewBindingAdapter.getTextString(view);
    }

    /**
     * Replaces the watcher this adapter installed before; any of the callbacks may be null.
     */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.BeforeTextChanged before,
                                      TextViewBindingAdapter.OnTextChanged on,
                                      TextViewBindingAdapter.AfterTextChanged after,
                                      InverseBindingListener textAttrChanged) {
        // The watcher reports each edit to textAttrChanged after the on callback; that is how
        // two-way binding learns the text changed.
        TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged);
    }

    /**
     * Shows the drawable at the start of the text (null removes it); the other compound drawables
     * are kept.
     */
    public static void setDrawable(TextView view, Drawable drawable) {
        // Relative start, so in a right-to-left layout the drawable is on the right.
        TextViewBindingAdapter.setDrawableStart(view, drawable);
    }
}
