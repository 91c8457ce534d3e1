/*
 * Receives an operation's result together with the Status it ended with.
 */
package app.auth;

import com.google.android.gms.common.api.Status;

interface ResultCallback<ResultT> {
    void onResult(ResultT result, Status status);
}
