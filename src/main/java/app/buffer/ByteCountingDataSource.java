/*
 * Wraps an ExoPlayer DataSource and forwards every call to it. Along the way it keeps a running
 * count of bytes read and remembers the URI and response headers seen on the latest open. The
 * count spans successive opens until resetBytesRead clears it.
 */
package app.buffer;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.Assertions;

public final class ByteCountingDataSource implements DataSource {

    private final DataSource upstream;
    private long bytesRead;
    private Uri openedUri;
    private Map<String, List<String>> responseHeaders;

    public ByteCountingDataSource(DataSource wrappedDataSource) {
        this.upstream = Assertions.checkNotNull(wrappedDataSource);
        this.openedUri = Uri.EMPTY;
        this.responseHeaders = Collections.emptyMap();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    public long getBytesRead() {
        return bytesRead;
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // The requested URI is recorded and the headers emptied before delegating. If
        // upstream.open throws, the getters then report this request's URI and no headers rather
        // than the previous open's.
        this.openedUri = dataSpec.uri;
        this.responseHeaders = Collections.emptyMap();
        long result = upstream.open(dataSpec);
        // After a successful open, the URI becomes the one upstream reports, which need not equal
        // the requested one; a null from upstream fails the check.
        this.openedUri = Assertions.checkNotNull(getUri());
        this.responseHeaders = getResponseHeaders();
        return result;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        Assertions.checkNotNull(transferListener);
        upstream.addTransferListener(transferListener);
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    public Uri getOpenedUri() {
        return openedUri;
    }

    public Map<String, List<String>> getLastResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = upstream.read(buffer, offset, length);
        // -1 signals end of input and is not added to the count.
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }

    public void resetBytesRead() {
        bytesRead = 0;
    }
}
