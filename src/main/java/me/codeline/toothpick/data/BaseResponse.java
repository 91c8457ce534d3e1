package me.codeline.toothpick.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of the server's success envelope {@code {"data": ..., "message": ...}}. Each
 * *Wrapper fixes T to the shape of its "data" payload; "message" is optional.
 */
public class BaseResponse<T> implements Serializable {

    /**
     * A fixed id, so Java serialization keeps accepting saved envelopes after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("data")
    private T data;

    @SerializedName("message")
    private String message;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The server's message, or null when the body has none.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
