/*
 * A payment record read from JSON by Gson, with each field named by its @SerializedName key. The
 * status code drives the badge colour and label through the nested Status enum. The refund total
 * sums the amounts of the attached PaymentRefund list, and the public link joins the endpoint from
 * ApiEndpoints with the uuid. ChipStatus holds two refund chips whose selection lives in
 * ObservableBoolean flags that views bind to.
 */
package me.codeline.toothpick.data.model.bnpl;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import app.api.ApiEndpoints;
import app.bindings.ItemViewModel;

import java.io.Serializable;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.user.Currency;

public class Payment implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("provider")
    private PaymentProvider provider;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("patient_name")
    private String patientName;

    @SerializedName("patient_file_number")
    private String patientFileNumber;

    @SerializedName("procedure_type")
    private String procedureType;

    @SerializedName("description")
    private String description;

    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("payment_provider")
    private int paymentProvider;

    @SerializedName("status")
    private int status;

    @SerializedName("submitted")
    private int submitted;

    @SerializedName("currency")
    private Currency currency;

    @SerializedName("refunds")
    private List<PaymentRefund> refundList;

    @SerializedName("email")
    private String email;

    @SerializedName("phone_number")
    private String phoneNumber;

    public String getCreatedAt() {
        return createdAt;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public String getPrefixedUuid() {
        // Plain string concatenation, so a null uuid is appended as the text "null" rather than
        // throwing.
        return ApiEndpoints.patientPaymentPublicUrl() + getUuid();
    }

    public String getPatientFileNumber() {
        return patientFileNumber;
    }

    public String getPatientName() {
        return patientName;
    }

    public List<PaymentRefund> getRefundList() {
        return refundList;
    }

    public PaymentProvider getProvider() {
        return provider;
    }

    /**
     * The refunds list must be present, because the loop dereferences it. An empty list gives 0.0.
     * With refunds of 10.5 and 4.5 the result is 15.0.
     */
    public double getTotalRefunded() {
        double totalRefunded = 0.00;
        for (PaymentRefund refund : getRefundList()) {
            // Each refund amount is a float and is widened to double before it is added.
            totalRefunded = totalRefunded + refund.getAmount();
        }
        return totalRefunded;
    }

    /**
     * PENDING and any code outside 0 to 4 share the light colour. ACCEPTED and PAID are green, and
     * REJECTED and FAILED are red. For example, status 3 is PAID and gives newGreen.
     */
    public int getStatusColor(Context mContext) {
        if (status == Status.PENDING.status) {
            return mContext.getResources().getColor(R.color.onBoardingColorLight);
        } else if (status == Status.ACCEPTED.status || status == Status.PAID.status) {
            return mContext.getResources().getColor(R.color.newGreen);
        } else if (status == Status.REJECTED.status || status == Status.FAILED.status) {
            return mContext.getResources().getColor(R.color.red);
        } else {
            return mContext.getResources().getColor(R.color.onBoardingColorLight);
        }
    }

    /**
     * Each of the five known codes has its own string, and any other code, such as 7, falls
     * through to status_unknown.
     */
    public String getStatusText(Context mContext) {
        if (status == Status.PENDING.status) {
            return mContext.getString(R.string.status_pending);
        } else if (status == Status.ACCEPTED.status) {
            return mContext.getString(R.string.status_accepted);
        } else if (status == Status.FAILED.status) {
            return mContext.getString(R.string.status_failed);
        } else if (status == Status.PAID.status) {
            return mContext.getString(R.string.status_paid);
        } else if (status == Status.REJECTED.status) {
            return mContext.getString(R.string.status_rejected);
        } else {
            return mContext.getString(R.string.status_unknown);
        }
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * The payment's reference, its uuid.
     */
    public String getReference() {
        return uuid;
    }

    public void setPatientFileNumber(String patientFileNumber) {
        this.patientFileNumber = patientFileNumber;
    }

    /**
     * The constants hold the integer codes that the status field is compared against. The outer
     * class reads the private field because the enum is nested inside it.
     */
    public enum Status {
        PENDING(0), ACCEPTED(1), FAILED(2), PAID(3), REJECTED(4);

        private final int status;

        Status(int status) {
            this.status = status;
        }
    }

    /**
     * Enum constants are single shared instances, so a chip's selection flag is the same object
     * everywhere it is used. Both chips start selected.
     */
    public enum ChipStatus implements ItemViewModel {
        FULL_REFUND(true, R.string.full_refund),
        PARTIAL_REFUND(true, R.string.partial_refund);

        private final int chipName;
        private ObservableBoolean isSelected;

        ChipStatus(boolean isSelected, int chipName) {
            this.chipName = chipName;
            this.isSelected = new ObservableBoolean(isSelected);
        }

        @Override
        public String getLabel(Context context) {
            return context.getString(chipName);
        }

        public void setSelected(boolean selected) {
            isSelected.set(selected);
        }

        @Override
        public ObservableBoolean getLoading() {
            // Exposes the selection flag through the ItemViewModel loading hook, so bindings that
            // watch loading react to selection changes.
            return isSelected;
        }

        @Override
        public String getMessage() {
            return null;
        }
    }
}
