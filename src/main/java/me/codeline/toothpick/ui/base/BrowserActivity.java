/*
 * Shows a web page in a WebView inside a toolbar screen. It finishes with the page's status when a
 * redirect URL reports an accepted status. It also serves the page's file inputs with a chooser
 * that offers the gallery or a camera capture. The file chooser, the camera URI and the activity
 * result share the filePathCallback and cameraImageUri fields. Those fields are cleared after each
 * delivery so that a callback is answered once.
 */
package me.codeline.toothpick.ui.base;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import app.base2.ToolbarActivity;

import app.binding.WebViewBinding;

import me.codeline.library.dialog.DialogUtils;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.wallet.WalletEntity;

import app.api.payload.AppExecutors;

public class BrowserActivity extends ToolbarActivity {

    /**
     * Read from the "extra_url" extra in onCreate and loaded into the WebView.
     */
    private String url;
    /**
     * Pending WebView file-chooser callback. It is set in onShowFileChooser and answered either in
     * onActivityResult or in the chooser's error path.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * MediaStore entry created for the camera to write into. It is handed back when the result
     * carries no picked content.
     */
    private Uri cameraImageUri = null;
    private WebViewBinding binding5;

    private void showNotEnoughRamDialog() {
        // The dialog is shown only once the activity is at least STARTED, so it isn't opened on a
        // stopped screen.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
            DialogUtils.showSimpleDialog(BrowserActivity.this, getString(R.string.error),
                    getString(R.string.not_enough_ram));
    }

    /**
     * Packs the extras that onCreate reads: the toolbar title, whether to request camera and
     * storage permissions, and the URL to load.
     */
    public static Intent createIntent(Context context, String title, String url, boolean useCamera) {
        Log.i(BrowserActivity.class.getSimpleName(), url);

        return new Intent(context, BrowserActivity.class)
                .putExtra("extra_title", title)
                .putExtra("extra_use_camera", useCamera)
                .putExtra("extra_url", url);
    }

    /**
     * Builds a chooser for GET_CONTENT images and adds the camera capture as an extra initial
     * option. The result comes back to onActivityResult with request code 62.
     */
    private void openImageChooser() {
        try {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            ContentResolver resolver = getContentResolver();
            ContentValues newImageDetails = new ContentValues();
            // The current time in milliseconds becomes the display name, which gives each capture
            // a distinct name.
            newImageDetails.put(MediaStore.MediaColumns.DISPLAY_NAME, String.valueOf(System.currentTimeMillis()));
            newImageDetails.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            newImageDetails.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

            // The empty image row is inserted before the camera runs, so the camera writes into
            // this URI.
            cameraImageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newImageDetails);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
            startActivityForResult(chooserIntent, 62);

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the WebView callback is answered with null, which cancels that file
            // input instead of leaving it waiting.
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
            cameraImageUri = null;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_browser;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, whatever its request code, cancels the pending file input. An OK
        // result with a request code other than 62 is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 62) {
                // No result intent means the camera option was used, so the prepared capture URI
                // is delivered if there is one.
                if (null == data) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(cameraImageUri == null ? null :
                                new Uri[]{cameraImageUri});
                        filePathCallback = null;
                        cameraImageUri = null;
                    }
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();

                    List<Uri> results = new ArrayList<>();
                    // Collects every URI from a multi-item selection.
                    if (clipData != null) {
                        results.clear();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results.add(item.getUri());
                        }
                    }
                    // A single data string replaces anything gathered from the clip data. For
                    // example, a result with two clip items plus a data string delivers only the
                    // parsed data string.
                    if (dataString != null) {
                        results.clear();
                        results.add(Uri.parse(dataString));
                    }

                    Uri[] resultArray = new Uri[results.size()];

                    int i = 0;
                    for (Uri result : results) {
                        resultArray[i] = result;
                        i++;
                    }

                    // Nothing picked from the gallery: fall back to the camera capture
                    if (resultArray.length == 0 && cameraImageUri != null) {
                        resultArray = new Uri[]{cameraImageUri};
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(resultArray);
                        filePathCallback = null;
                        cameraImageUri = null;
                    } else {
                        // Reached when the callback was lost before the result arrived. The picked
                        // files are not delivered, and the not-enough-RAM dialog is shown on the
                        // UI thread.
                        runOnUiThread(this::showNotEnoughRamDialog);
                    }

                }
            }
        } else {
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                cameraImageUri = null;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast relies on isDataBindingEnabled returning true and the activity_browser layout.
        binding5 = (WebViewBinding) getBinding();
        url = getIntent().getStringExtra("extra_url");

        // Camera and storage permissions are requested only when the caller asked for camera use.
        // Request code 2 is not read anywhere in this class.
        if (getIntent().getBooleanExtra("extra_use_camera", false)) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    2);
        }

        String title = getIntent().getStringExtra("extra_title");
        if (title != null)
            setToolbarTitle(title);

        binding5.webView.loadUrl(url);
        binding5.webView.getSettings().setJavaScriptEnabled(true);
        binding5.webView.setWebViewClient(new WebViewClient() {

            // The status goes back as an int extra when it parses. Otherwise it goes back as the
            // raw string: "APPROVED" fails parseInt and is returned as the string "APPROVED". The
            // screen finishes either way.
            private void finishWithStatus(String status) {
                try {
                    setResult(RESULT_OK, new Intent().putExtra(
                            "extra_status", Integer.parseInt(status)));
                } catch (Exception e) {
                    e.printStackTrace();
                    setResult(RESULT_OK, new Intent().putExtra(
                            "extra_status", status));
                } finally {
                    finish();
                }
            }

            // Runs on the disk IO executor, so the two-second sleep doesn't block the UI thread.
            // The screen finishes only if it is still RESUMED when the sleep ends.
            private void finishAfterDelay(String status) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                    runOnUiThread(() -> finishWithStatus(status));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.i(BrowserActivity.class.getSimpleName(), request != null && request.getUrl() != null ?
                        request.getUrl().toString() : "null");

                // Query parameters are read only from hierarchical URIs. The "status" parameter is
                // tried first and "txn_response_code" is the fallback. For example, a redirect
                // carrying ?txn_response_code=APPROVED finishes the screen after the delay.
                if (request.getUrl().isHierarchical()) {
                    String status = request.getUrl().getQueryParameter("status");
                    if (status == null) {
                        status = request.getUrl().getQueryParameter("txn_response_code");
                    }

                    if (status != null &&
                            (status.equals(String.valueOf(WalletEntity.Status.SIGNED.getValue())) ||
                                    status.equals(String.valueOf(WalletEntity.Status.REGISTERED.getValue())) ||
                                    status.equals("APPROVED"))) {
                        String finalStatus = status;
                        AppExecutors.getInstance().diskIO().execute(() ->
                                finishAfterDelay(finalStatus));
                    }
                }
                // The default handling is still returned, so the WebView goes on loading the
                // redirect while the delayed finish is pending.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        binding5.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> webFilePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is stored before the chooser opens so the activity result or the
                // error path can answer it. Returning true tells the WebView that this activity
                // will call onReceiveValue.
                filePathCallback = webFilePathCallback;
                openImageChooser();
                return true;
            }
        });

        setBackArrowDark(true);
    }
}
