package app.result;

/**
 * Holds data, error and loading state. Each setter changes only its own field.
 */
public class Resource<T> {
    private T data;
    private Exception error;
    private boolean loading;

    public T getData() {
        return data;
    }

    public Exception getError() {
        return error;
    }

    public boolean isLoading() {
        return loading;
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
}
