/*
 * Passes WebView file-input requests on to CheckoutFragment. With storage permissions it hands
 * over the WebView's callback, opens the image chooser and returns true. Without them it requests
 * the permissions and returns false, so no callback is kept waiting.
 */
package me.codeline.toothpick.ui.checkout;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.PermissionHelper;

class CheckoutWebChromeClient extends WebChromeClient {
    final CheckoutFragment fragment;

    CheckoutWebChromeClient(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onShowFileChooser(final WebView mWebView, final ValueCallback<Uri[]> filePathCallback,
                                     final FileChooserParams fileChooserParams) {
        if (PermissionHelper.StoragePermissions.hasStoragePermissions(fragment.requireActivity())) {
            fragment.filePathCallback = filePathCallback;
            fragment.openFileChooser();
        } else {
            PermissionHelper.StoragePermissions.requestStoragePermissions(fragment.requireActivity());
            return false;
        }
        return true;
    }
}
