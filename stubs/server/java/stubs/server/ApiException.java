package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * An error the stand-in answers in the app's error envelope:
 * {"error": {"code", "message", "action", "reason", "errors"}} with the HTTP status given.
 * The action codes are the app's (E102 complete profile, E103 add a location, ...).
 */
class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final String action;
    final List<String> errors;

    ApiException(int status, String message) {
        this(status, message, null, null);
    }

    ApiException(int status, String message, String action) {
        this(status, message, action, null);
    }

    ApiException(int status, String message, String action, List<String> errors) {
        super(message);
        this.status = status;
        this.action = action;
        this.errors = errors;
    }

    static ApiException invalid(String message) {
        return new ApiException(422, message, null, List.of(message));
    }

    JsonObject toJson() {
        JsonObject error = Json.obj("code", status, "message", getMessage());
        error.add("action", Json.of(action));
        error.add("reason", Json.of(null));
        error.add("errors", Json.of(errors == null ? List.of() : errors));
        return Json.obj("error", error);
    }
}
