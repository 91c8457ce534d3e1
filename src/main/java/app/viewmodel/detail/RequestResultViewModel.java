/*
 * Maps a request result code onto the icon, title, subtitle, button text and button background
 * that a result screen shows. Every getter makes the same two-way choice: code 216 picks the
 * done/successful set, and any other code, including zero or negative values, picks the
 * retry/failed set.
 */
package app.viewmodel.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class RequestResultViewModel extends BaseResultViewModel {

    private int resultCode;

    public RequestResultViewModel(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Resolves the drawable through ContextCompat, so the Context passed in decides the theme; the
     * other getters return resource ids for the caller to resolve.
     */
    public Drawable getButtonDrawable(Context context) {
        if(resultCode == 216){
            return ContextCompat.getDrawable(context, R.drawable.bg_new_button);
        } else {
            return ContextCompat.getDrawable(context, R.drawable.bg_retry_button);
        }
    }

    public int getButtonTextRes() {
        if(resultCode == 216){
            return R.string.done;
        } else {
            return R.string.retry;
        }
    }

    public int getIconRes() {
        if(resultCode == 216){
            return R.drawable.ic_request_successfull;
        } else {
            return R.drawable.ic_request_quotatiom_failed;
        }
    }

    public int getSubtitleRes() {
        if(resultCode == 216){
            return R.string.your_request_has_been_submitted_successfully_and_is_being_processed;
        } else {
            return R.string.something_went_wrong_please_try_again;
        }
    }

    public int getTitleRes() {
        if(resultCode == 216){
            return R.string.request_successful;
        } else {
            return R.string.request_failed;
        }
    }

    public int getResultCode() {
        return resultCode;
    }
}
