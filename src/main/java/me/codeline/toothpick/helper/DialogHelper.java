/*
 * Builds the Gold promo dialog from a prepared GoldPromoDialogData. DialogUtils inflates the
 * custom layout and hands back the dialog and its view. The callback fills the views from the
 * data, and the listener hears either the button tap or a cancel. The click handler here does not
 * dismiss the dialog; the listener receives it so it can do that itself.
 */
package me.codeline.toothpick.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import me.codeline.library.dialog.DialogUtils;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.dialog.GoldPromoDialogData;

/**
 * Promo dialogs of the drawer main screen, shown in the custom dialog layout
 * (view_toothpick_custom_dialog): colored header, image, title, description and one button.
 */
public class DialogHelper {

    /**
     * The button is the positive action; closing the dialog otherwise (back, outside tap) is the
     * negative one.
     */
    public static AlertDialog showPromoDialog(Activity activity, GoldPromoDialogData data, PromoDialogListener listener) {
        // The data must have been prepared first, or the views get null texts and a color of 0.
        return DialogUtils.showCustomDialog(activity, R.layout.view_toothpick_custom_dialog, true, new DialogUtils.CustomDialogListener() {
            @Override
            public void onDialogReady(AlertDialog dialog, View dialogView) {
                if (dialog.getWindow() != null) {
                    // A transparent window background means only the layout's own backgrounds are
                    // drawn, not the default dialog frame behind them.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialogView.findViewById(R.id.frame_layout).setBackgroundColor(data.getBackgroundColor());
                ((ImageView) dialogView.findViewById(R.id.image)).setImageResource(data.getImageRes());
                ((TextView) dialogView.findViewById(R.id.title)).setText(data.getTitle());
                ((TextView) dialogView.findViewById(R.id.sub_title)).setText(data.getDescription());
                Button button = dialogView.findViewById(R.id.dialog_button);
                button.setText(data.getPositiveButtonText());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPositiveClick(dialog);
                    }
                });
                // Android fires cancel on back or an outside tap, but not on dismiss(). A listener
                // that dismisses after the positive tap therefore does not also get a negative
                // call.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        listener.onNegativeClick(dialog);
                    }
                });
            }
        });
    }

    public interface PromoDialogListener {
        void onPositiveClick(AlertDialog dialog);

        void onNegativeClick(AlertDialog dialog);
    }
}
