/*
 * A refund record read from JSON by Gson that belongs to a payment. It extends BaseObservable so
 * it can take part in data binding, and its status code maps to a colour and a label through the
 * nested Status enum.
 */
package me.codeline.toothpick.data.model.bnpl;

import android.content.Context;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.R;

public class PaymentRefund extends BaseObservable implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("patient_payment_id")
    private int patientPaymentId;

    @SerializedName("reason")
    private String reason;

    @SerializedName("rejected_reason")
    private String rejectedReason;

    @SerializedName("status")
    private int status;

    /**
     * Stored as a float; Payment.getTotalRefunded sums these values into a double.
     */
    @SerializedName("amount")
    private float amount;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public float getAmount() {
        return amount;
    }

    /**
     * Pending and unknown codes share the light colour, accepted is green and rejected is red.
     */
    public int getStatusColor(Context mContext) {
        if (status == Status.PENDING.status) {
            return mContext.getResources().getColor(R.color.onBoardingColorLight);
        } else if (status == Status.ACCEPTED.status) {
            return mContext.getResources().getColor(R.color.newGreen);
        } else if (status == Status.REJECTED.status) {
            return mContext.getResources().getColor(R.color.red);
        } else {
            return mContext.getResources().getColor(R.color.onBoardingColorLight);
        }
    }

    /**
     * Code 2 has no constant, so it and any other unlisted code give status_unknown.
     */
    public String getStatusText(Context mContext) {
        if (status == Status.PENDING.status) {
            return mContext.getString(R.string.status_pending);
        } else if (status == Status.ACCEPTED.status) {
            return mContext.getString(R.string.status_accepted);
        } else if (status == Status.REJECTED.status) {
            return mContext.getString(R.string.status_rejected);
        } else {
            return mContext.getString(R.string.status_unknown);
        }
    }

    public enum Status {
        /**
         * The codes are not contiguous: REJECTED is 3 and 2 is unused here.
         */
        PENDING(0), ACCEPTED(1), REJECTED(3);

        private final int status;

        Status(int status) {
            this.status = status;
        }
    }
}
