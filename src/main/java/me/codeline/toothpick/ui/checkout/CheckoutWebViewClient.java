/*
 * Sends each URL the payment WebView tries to open to handlePaymentRedirect, with the selected
 * provider type and the id of the order in the create-order result. True cancels the load. Any
 * exception, such as a missing query parameter, is printed and the WebView loads the URL.
 */
package me.codeline.toothpick.ui.checkout;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.codeline.toothpick.data.model.order.Order;

import app.result.Resource;

class CheckoutWebViewClient extends WebViewClient {
    final CheckoutFragment fragment;
    final Resource resource;

    CheckoutWebViewClient(CheckoutFragment fragment, Resource resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (fragment.handlePaymentRedirect((int) fragment.viewModel.getSelectedPayment()
                    .getProviderType(), request, ((Order) resource.getData()).getId()))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return super.shouldOverrideUrlLoading(view, request);
    }
}
