/*
 * Fetches a URL over HTTP with Volley and, once a non-null byte body arrives, hands the same URL
 * to the system DownloadManager so the PDF is saved to the public Downloads folder. The
 * constructor starts the request at once, and exactly one of the two callbacks runs per completed
 * request. Volley's error path and any failure to enqueue lead to the failure callback, a
 * successful enqueue leads to the success callback, and a null body runs neither.
 */
package app.api.payload;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.util.concurrent.Callable;

import me.codeline.toothpick.R;

public class PdfDownloader {

    private final Context context;

    private final String url;

    private final String fileName;

    /**
     * Run once the download is handed to DownloadManager; its return value is ignored.
     */
    private final Callable<?> successAction;

    private final Callable<?> failureAction;

    public PdfDownloader(Context context,
                         String url,
                         String fileName,
                         Callable<?> successAction,
                         Callable<?> failureAction)
    {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
        this.successAction = successAction;
        this.failureAction = failureAction;

        // The request starts as soon as the object is built, so all fields must be assigned before
        // this call.
        fetch();
    }

    private void fetch() {
        ByteArrayRequest request = new ByteArrayRequest(Request.Method.GET, url,
                this::onResponse,
                this::onError,
                null
        );

        // Each fetch creates its own request queue on the application context, so a short-lived
        // Activity context is not held by the queue.
        Volley.newRequestQueue(context.getApplicationContext(), new HurlStack()).add(request);
    }

    private void onResponse(byte[] response)  {
        // With a null body neither callback fires.
        if ( response != null )
            try {
                // The byte body itself is not written anywhere; the saved file comes from
                // DownloadManager fetching the URL again.
                runCallback( enqueueDownload(response) ? successAction : failureAction );
            }
            catch (Exception e) {
                runCallback(failureAction);
                e.printStackTrace();
            }
    }

    private void onError(VolleyError error) {
        error.printStackTrace();
        runCallback(failureAction);
    }

    /**
     * Exceptions thrown by a callback are printed and swallowed, so a faulty callback cannot reach
     * Volley's delivery thread.
     */
    private void runCallback(Callable<?> callback) {
        try {
            callback.call();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean enqueueDownload(byte[] pdf) {
        try {
            // DownloadManager re-requests the original URL independently of the Volley response.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("Accept", "application/pdf");

            // The ".pdf" extension is always appended, so fileName is expected without one.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");

            request.setTitle(context.getString(R.string.terms_and_conditions));
            request.setDescription(context.getString(R.string.download));
            request.setVisibleInDownloadsUi(true);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // Enqueue only schedules the download; true here does not mean the file has been
            // written.
            manager.enqueue(request);

            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building or enqueuing the request threw.
        return false;
    }

}
