/*
 * Keeps typed numbers inside a min–max range and accepts the bounds in either order. An edit that
 * goes out of range is replaced by a bound, and an edit that cannot be parsed is rejected.
 */
package ui.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    private int minValue;
    private int maxValue;

    public RangeInputFilter(int min, int max){
        this.minValue = min;
        this.maxValue = max;
    }

    private boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // Parses the whole current text with the typed text appended and ignores dstart. With
            // bounds 1 and 100, "5" plus "0" gives 50, which is kept. Text that is not an int,
            // such as "-", ends in "", which rejects the edit.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(minValue, maxValue, input))
                return null;
            else if(input >= maxValue){
                return String.valueOf(maxValue);
            } else if(input <= minValue){
                return String.valueOf(minValue);
            }
        } catch (NumberFormatException nfe) { }
        return "";
    }
}
