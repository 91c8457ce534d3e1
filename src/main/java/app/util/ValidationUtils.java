/*
 * Checks text input: blank and email tests on strings, and required-field checks that set a
 * "Required" error on each empty field.
 */
package app.util;

import android.util.Patterns;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class ValidationUtils {
    public static boolean isBlank(String string) {
        if (string == null) {
            return true;
        }

        return string.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        // Surrounding whitespace is ignored before matching, and email must not be null.
        return Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean validateRequired(EditText... editTexts) {
        boolean isValid = true;
        // Every field is checked even after a blank one is found, so all empty fields show an
        // error; null entries are skipped, and errors already on filled fields are left as they
        // are.
        for (EditText editText : editTexts) {
            if (editText != null && isBlank(editText.getText().toString())) {
                editText.setError("Required");
                isValid = false;
            }
        }
        return isValid;
    }

    public static boolean validateRequiredLayouts(TextInputLayout... layouts) {
        boolean isValid = true;
        for (TextInputLayout layout : layouts) {
            if (layout != null && layout.getEditText() != null && isBlank(layout.getEditText().getText().toString())) {
                layout.setError("Required");
                isValid = false;
            }
        }
        return isValid;
    }
}
