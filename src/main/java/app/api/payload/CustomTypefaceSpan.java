package app.api.payload;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface (ViewBindings.createBoldSpan loads it
 * from a font resource). Style bits that the paint asks for and the typeface lacks are faked, as
 * StyleSpan does. A null typeface leaves the text in the view's own font.
 */
public class CustomTypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring uses the same typeface as drawing, so the width laid out matches the text
        // drawn.
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface typeface) {
        if (typeface == null) return;
        Typeface old = paint.getTypeface();
        // A paint without a typeface counts as plain style 0, so nothing is faked for it.
        int oldStyle = old == null ? 0 : old.getStyle();
        // For example, a bold paint with a regular typeface gets fake bold.
        int missing = oldStyle & ~typeface.getStyle();
        // Example: a paint with BOLD_ITALIC (3) and a BOLD typeface (1) give missing = 2, so only
        // the skew is applied.
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            // A negative skew leans the text to the right.
            paint.setTextSkewX(-0.25f);
        }
        // The typeface is set last, because the check above reads the paint's old one.
        paint.setTypeface(typeface);
    }
}
