package app.util4;

import android.content.ClipData;
import android.os.Build.VERSION_CODES;
import android.text.ClipboardManager;

import buildversion.VersionChecker;

/**
 * Copies text to the clipboard through whichever clipboard API the running platform level
 * provides.
 */
public class ClipboardUtil {

    /**
     * Convenience method to set the text on the ClipboardManager depending on the API version.
     *
     * @param text a CharSequence value that will be set to the clipboard.
     */
    @SuppressWarnings("deprecation")
    public static void copyToClipboard(CharSequence text) {

        ClipboardManager clipboardManager = SystemServices.getClipboardManager();

        // From Honeycomb on, the service object is the newer content clipboard manager, so the
        // cast below holds.
        if (VersionChecker.isSdkAtLeast(VERSION_CODES.HONEYCOMB)) { // Honeycomb

            android.content.ClipboardManager honeycombClipboard = (android.content.ClipboardManager) clipboardManager;

            // The label is only a user-visible description of the clip; the copied content is the
            // text.
            ClipData clip = ClipData.newPlainText("ClipboardManagerUtil", text);
            honeycombClipboard.setPrimaryClip(clip);

        } else { // pre-Honeycomb versions

            // Older platforms only offer the text-based clipboard API.
            clipboardManager.setText(text);
        }
    }

}
