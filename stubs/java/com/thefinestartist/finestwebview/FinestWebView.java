/*
 * A stand-in for FinestWebView (com.thefinestartist.finestwebview), which no registry here serves.
 * The builder shows the page in a full-screen dialog over the activity: a title bar with a close
 * button above a WebView that loads the URL and follows links inside it.
 */
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FinestWebView {

    public static class Builder {

        private final Activity activity;
        private String titleDefault;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Title shown until the page provides its own. */
        public Builder titleDefault(String title) {
            this.titleDefault = title;
            return this;
        }

        public void show(String url) {
            if (activity.isFinishing()) return;
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            int padding = Math.round(12 * activity.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout bar = new LinearLayout(activity);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(padding, padding, padding, padding);
            TextView close = new TextView(activity);
            close.setText("\u2715");
            close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            close.setPadding(0, 0, padding, 0);
            close.setOnClickListener(v -> dialog.dismiss());
            bar.addView(close);
            final TextView title = new TextView(activity);
            title.setText(titleDefault);
            title.setTextColor(Color.BLACK);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setSingleLine(true);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(bar);

            final WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String loadedUrl) {
                    if (view.getTitle() != null && !view.getTitle().isEmpty()) title.setText(view.getTitle());
                }
            });
            root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

            dialog.setContentView(root);
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP
                        && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                return false;
            });
            dialog.setOnDismissListener(d -> webView.destroy());
            dialog.show();
            webView.loadUrl(url);
        }
    }
}
