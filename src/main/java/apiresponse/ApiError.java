/*
 * Gson fills these fields from an error response body, using the serialized names code, message,
 * action, reason and errors. Only code, message and action have getters. Any field missing from
 * the JSON keeps its Java default, 0 or null.
 */
package apiresponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiError {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    @SerializedName("action")
    private String action;
    @SerializedName("reason")
    private String reason;
    @SerializedName("errors")
    private ArrayList<String> errors;

    public String getAction() {
        return this.action;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
