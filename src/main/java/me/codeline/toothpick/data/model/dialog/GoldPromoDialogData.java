/*
 * Holds the Gold promo dialog's texts, color and image. These stay null or 0 until prepare() fills
 * them from the stored context. DialogHelper.showPromoDialog then reads them through the getters.
 */
package me.codeline.toothpick.data.model.dialog;

import android.content.Context;

import androidx.core.content.ContextCompat;

import me.codeline.toothpick.R;

/**
 * What the Gold membership promo dialog shows; prepare() reads the texts and colors from the
 * resources of the context it was made with.
 */
public class GoldPromoDialogData {

    /**
     * Kept so prepare() can resolve resources, so the object holds the context for its whole life.
     */
    private final Context context;
    private String title;
    private String description;
    private String positiveButtonText;
    private String negativeButtonText;
    private int backgroundColor;
    private int imageRes;

    public GoldPromoDialogData(Context context) {
        this.context = context;
    }

    /**
     * Must run before any getter is read. Each call reads the resources again and overwrites every
     * field, so calling it twice gives the same values.
     */
    public void prepare() {
        title = context.getString(R.string.gold_membership);
        description = context.getString(R.string.not_a_gold_member_description);
        positiveButtonText = context.getString(R.string.contact_us);
        negativeButtonText = context.getString(R.string.got_it);
        // ContextCompat resolves the color resource to a packed ARGB int, which the dialog passes
        // straight to setBackgroundColor.
        backgroundColor = ContextCompat.getColor(context, R.color.gold);
        // Stores the drawable's resource id, not a loaded drawable; the dialog's ImageView
        // resolves it.
        imageRes = R.drawable.ic_order_delivered_gold_32px;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getImageRes() {
        return imageRes;
    }
}
