/*
 * Builds AlertDialogs through one core showDialog overload; the simple, confirm and logout
 * variants all delegate to it with fixed texts or with no negative button. The custom-layout and
 * input dialogs set up their own builders instead. Every path creates the dialog and shows it
 * before returning it, so the caller's handle is already live and can be used to dismiss it. The
 * custom path hands the inflated view to a callback before the dialog is shown. The input path
 * reads the EditText's text only when the positive button is pressed.
 */
package me.codeline.library.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import library.R;

/**
 * Builds and shows the app's alert dialogs. Each method shows the dialog at once and returns it.
 * A button whose text is null or empty is left out; a null listener just closes the dialog.
 */
public class DialogUtils {

    /**
     * Message dialog with a single OK button.
     */
    public static AlertDialog showSimpleDialog(Context context, String title, String message) {
        // Passes null for the negative text, so only OK appears, and a null listener, so OK just
        // dismisses. Cancelable is true, so back or an outside tap also closes the dialog.
        return showDialog(context, title, message, context.getString(android.R.string.ok), null, true, null, null);
    }

    /**
     * Positive-only variant: the negative text is null, so the core overload leaves that button
     * out.
     */
    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         boolean cancelable, DialogInterface.OnClickListener positiveListener) {
        return showDialog(context, title, message, positive, null, cancelable, positiveListener, null);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive, String negative,
                                         boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        // The message is set whether or not it is null; only the title and the button texts are
        // checked for null or empty below.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        // An empty string counts the same as null here. If both button texts are empty, the dialog
        // has no buttons at all, and back or an outside tap (when cancelable) is the only way to
        // close it.
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // Create then show, in that order, so the dialog is on screen before the method returns.
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A yes/no question; same dialog as showDialog.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positive, String negative,
                                                boolean cancelable, DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, title, message, positive, negative, cancelable, positiveListener, negativeListener);
    }

    /**
     * Asks the user to confirm logging out; positive is "Yes".
     */
    public static AlertDialog showLogoutDialog(Context context, DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        // Title and button texts come from string resources. Cancelable is true, so closing the
        // dialog without choosing calls neither listener.
        return showDialog(context, context.getString(R.string.logout), "Are you sure you want to logout?",
                context.getString(R.string.yes), context.getString(R.string.no), true, positiveListener, negativeListener);
    }

    /**
     * Shows the layout as the dialog's content. The callback gets the dialog and the inflated view
     * before the dialog is shown, so it can bind the view and wire its buttons.
     */
    public static AlertDialog showCustomDialog(Context context, int layoutRes, boolean cancelable, ViewCallback callback) {
        // Inflated without a parent, so the layout_ attributes on the layout's root are ignored
        // and the dialog window decides the view's size.
        View view = LayoutInflater.from(context).inflate(layoutRes, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(cancelable)
                .create();
        // The callback runs after create but before show, so texts, click listeners or dismiss
        // calls it sets up are in place by the first frame.
        if (callback != null) {
            callback.onViewReady(dialog, view);
        }
        dialog.show();
        return dialog;
    }

    public static AlertDialog showCustomDialog(Context context, int layoutRes, boolean cancelable, CustomDialogListener listener) {
        // Adapts CustomDialogListener to ViewCallback; a null listener becomes a null callback,
        // which the overload above skips.
        return showCustomDialog(context, layoutRes, cancelable, listener == null ? null : new ViewCallback() {
            @Override
            public void onViewReady(AlertDialog dialog, View view) {
                listener.onDialogReady(dialog, view);
            }
        });
    }

    /**
     * A single-line text field, prefilled with value; the positive button hands the text to the
     * callback.
     */
    public static AlertDialog showInputDialog(Context context, String title, String hint, String value, String positive,
                                              InputCallback callback) {
        // The field is built in code rather than inflated; TYPE_CLASS_TEXT together with
        // setSingleLine keeps input to one line.
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
        if (hint != null) {
            input.setHint(hint);
        }
        if (value != null) {
            input.setText(value);
            // Moves the cursor to the end of the prefilled text, so typing appends. For example,
            // value "abc" puts it at index 3.
            input.setSelection(value.length());
        }
        FrameLayout container = new FrameLayout(context);
        // 20dp converted to pixels and rounded. At density 2.0 this gives 40px left and right,
        // 20px on top and none at the bottom.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(input);

        // Unlike showDialog, the positive button is always added with the given text. Cancel uses
        // the platform's Cancel string with no listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(container)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read at click time, so it holds whatever the user typed; the
                        // dialog closes after the click either way.
                        if (callback != null) {
                            callback.onInput(input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public interface ViewCallback {
        void onViewReady(AlertDialog dialog, View view);
    }

    public interface CustomDialogListener {
        void onDialogReady(AlertDialog dialog, View dialogView);
    }

    public interface InputCallback {
        void onInput(String value);
    }
}
