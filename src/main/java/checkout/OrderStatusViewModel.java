/*
 * Turns a single status int into the icon, title, description, button texts and button backgrounds
 * of a result screen. setStatus stores the code and fires five property ids so the derived values
 * are re-read. setRetry fires nothing, so it must be called before setStatus for the icon to
 * reflect it. The order and a loading LiveData that starts as false are kept alongside.
 */
package checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.order.Order;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;
import me.codeline.toothpick.data.viewmodel.SingleEventLiveData;

public class OrderStatusViewModel extends BaseResultViewModel {

    private MutableLiveData<Boolean> loadingLiveData;
    private int status;
    private int errorCode;
    private Order order;
    private boolean isRetry;

    public OrderStatusViewModel() {
        loadingLiveData = new SingleEventLiveData<>(false);
    }

    public Drawable getSecondaryButtonBackground(Context context) {
        // Both branches return the same drawable, so the background does not vary with status.
        if (status == 200 || status == 202) {
            return ContextCompat.getDrawable(context, R.drawable.bg_learn_more_button);
        }
        return ContextCompat.getDrawable(context, R.drawable.bg_learn_more_button);
    }

    public Drawable getPrimaryButtonBackground(Context context) {
        // As with the secondary button, both branches give the same drawable.
        if (status == 200 || status == 202) {
            return ContextCompat.getDrawable(context, R.drawable.bg_new_save_profile_btn);
        }
        return ContextCompat.getDrawable(context, R.drawable.bg_new_save_profile_btn);
    }

    public int getStatusIcon() {
        // 200 gives the verified icon, or the bid-submitted one when isRetry is set. 202 gives
        // bid-submitted, and any other status, including the default 0, gives the error icon.
        return status == 200 ? (isRetry ? R.drawable.ic_bid_submitted : R.drawable.ic_order_verified) :
                status == 202 ? R.drawable.ic_bid_submitted : R.drawable.ic_order_error;
    }

    public Order getOrder() {
        return order;
    }

    public int getPrimaryButtonText() {
        // 200, 201 and 203 all give back_to_shop; every other status gives view_bid_details.
        return status == 200 ? R.string.back_to_shop :
                status == 201 || status == 203 ? R.string.back_to_shop :
                        R.string.view_bid_details;
    }

    public int getSecondaryButtonText() {
        // For 201 or 203 this button shows try_again, and other unknown statuses show
        // view_bid_details on both buttons.
        return status == 200 ? R.string.view_order_page : status == 201 || status == 203 ?
                R.string.try_again : R.string.view_bid_details;
    }

    public int getStatusDescription() {
        return status == 200 ? R.string.order_placed_description : status == 201 ?
                R.string.order_wrong_description : (status == 202 ? R.string.bid_status_success : R.string.bid_status_fail);
    }

    public int getStatusTitle() {
        // 202 shares the order_placed title with 200, and every status other than 200, 201 and 202
        // gets order_wrong.
        return status == 200 ? R.string.order_placed : status == 201 ?
                R.string.order_wrong : (status == 202 ? R.string.order_placed : R.string.order_wrong);
    }

    public int getStatus() {
        return status;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(114);
        notifyPropertyChanged(113);
        notifyPropertyChanged(112);
        notifyPropertyChanged(111);
        notifyPropertyChanged(76);
    }
}
