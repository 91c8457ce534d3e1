/*
 * An auto-complete text field that doesn't raise the soft keyboard on focus and isn't focusable,
 * so text can't be typed into it directly.
 */
package me.codeline.toothpick.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class AutoCompleteView extends AppCompatAutoCompleteTextView {
    public AutoCompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setShowSoftInputOnFocus(false);
        setFocusable(false);
    }
}
