package request;

import requests.CoreRequest;

/**
 * The handle ApiManager returns for a queued call, so a caller can cancel it. A cancelled call
 * delivers neither a result nor an error.
 */
public class ApiCall<T> {

    private final CoreRequest<T> request;

    public ApiCall(CoreRequest<T> request) {
        this.request = request;
    }

    public CoreRequest<T> getRequest() {
        return request;
    }

    public void cancel() {
        // Volley checks the cancelled flag before delivering, so a call cancelled before its
        // answer arrives stays silent.
        request.cancel();
    }
}
