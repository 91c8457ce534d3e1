/*
 * Clamps the number in an EditText after each change. It writes back the maximum when that value
 * is reached or exceeded, and writes back the minimum when a too-small value has at least as many
 * digits as the minimum.
 */
package ui.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.ValidationUtils;

/**
 * Enforces input in EditText is in a given range
 *
 */
public class RangeTextWatcher implements TextWatcher {

  private int minValue;
  private int maxValue;
  private EditText editText;

  public RangeTextWatcher(EditText editText, int minValue, int maxValue) {
    this.editText = editText;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  private boolean updating = false;

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    if (!s.toString().matches("") && !s.toString().contains(" ")) {
      int number = Integer.parseInt(s.toString());

      if (number == 0) {
        return;
      }

      // setText below calls afterTextChanged again, and this flag stops that nested call from
      // clamping a second time.
      if (updating) {
        return;
      }

      if (ValidationUtils.isBlank(s.toString())) {
        return;
      }

      updating = true;
      if (number >= maxValue) {
        number = maxValue;
        editText.setText(String.valueOf(number));
      } else if (number <= minValue
          && String.valueOf(number).length() >= String.valueOf(minValue).length()) {
        editText.setText(String.valueOf(minValue));
        number = maxValue;
      }

      int length = String.valueOf(number).length();
      int cursor = editText.length();
      editText.setSelection(Math.min(length, cursor));
      updating = false;
    }
  }
}
