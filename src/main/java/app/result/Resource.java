package app.result;

/**
 * Holds data, error and loading state, and whether the call that filled it succeeded. Each setter
 * changes only its own field.
 */
public class Resource<T> {
    private T data;
    private Exception error;
    private boolean loading;
    private boolean success;

    public T getData() {
        return data;
    }

    public Exception getError() {
        return error;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * False until setSuccess(true) is called, so a fresh Resource reads as not (yet) successful.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Same flag as isSuccess.
     */
    public boolean isSuccessful() {
        return success;
    }

    public void setSuccessful(boolean successful) {
        this.success = successful;
    }

    /**
     * Same field as getError.
     */
    public Exception getException() {
        return error;
    }

    public void setException(Exception exception) {
        this.error = exception;
    }

    /**
     * The error that ended the call (the same field as getError), or null.
     */
    public Exception getMessage() {
        return error;
    }
}
