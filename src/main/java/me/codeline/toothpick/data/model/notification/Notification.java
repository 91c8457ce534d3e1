/*
 * Gson-mapped notification with display helpers: getCreatedAtTimestamp turns the UTC created_at
 * text into a relative-time string via TimeAgo, getActionLabel picks a localized label from
 * model_type through NotificationViewModel.Action, and the status int is read and set through the
 * nested Status enum. markAsRead changes status and notifies data binding, so bound views reflect
 * the new state.
 */
package me.codeline.toothpick.data.model.notification;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.google.gson.annotations.SerializedName;

import app.bindings.BindingHelper;
import app.bindings.ItemViewModel;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.viewmodel.notification.NotificationViewModel;

import app.api.payload.TimeAgo;

public class Notification extends BaseObservable implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private int status;
    @SerializedName("description")
    private String description;
    @SerializedName("update_at")
    private String updatedAt;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("model_id")
    private int modelId;
    @SerializedName("model_type")
    private String modelType;


    public String getCreatedAtTimestamp() {
        // A fresh SimpleDateFormat per call avoids sharing that non-thread-safe class; the pattern
        // expects a four-digit year, month and day, then 24-hour time after one space, read as
        // UTC.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;

        try {
            date = simpleDateFormat.parse(getCreatedAt());
            if (date != null) {
                long timestamp = date.getTime();
                // Epoch milliseconds go to TimeAgo, and the result is turned into text with
                // String.valueOf.
                return String.valueOf(TimeAgo.getTimeAgo(timestamp));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached when created_at does not match the pattern; callers get null, not an empty
        // string.
        return null;
    }
    public boolean isRead() {
        // Only READ (2) counts as read; SEEN (1) and UNREAD (0) both give false.
        return status == Status.READ.getValue();
    }

    public void markAsRead() {
        status = Status.READ.getValue();
        // generated data binding property id
        notifyPropertyChanged(140);
    }

    public String getTitle() {
        return title;
    }

    public String getActionLabel(Context context) {
        // A null Action, and any Action with no case below, ends at the empty-string return.
        NotificationViewModel.Action action = NotificationViewModel.Action.fromValue(modelType);
        if (action != null) {
            switch (action) {
                // ORDER and ORDER_CANCELLED share one label, as do the two wallet cases below.
                case ORDER:
                case ORDER_CANCELLED:
                    return context.getResources().getString(R.string.view_order);
                case TOOTHPICK_WALLET:
                case CONTACT_WALLET:
                    return context.getResources().getString(R.string.view_wallet);
                case PATIENT_PAYMENT:
                    return context.getResources().getString(R.string.view_patient_payment);
                case PRODUCT_REQUEST:
                    return context.getResources().getString(R.string.view_product_request);
                case QUOTE_REQUEST_PRODUCT:
                    return context.getResources().getString(R.string.view_requested_product);
                case PRODUCT_DETAILS:
                    return context.getResources().getString(R.string.view_product);
                case PROMO_CODE:
                    return context.getResources().getString(R.string.view_promo_code);
                case PURCHASED_TICKET:
                    return context.getResources().getString(R.string.view_ticket);
            }

        }
        return "";
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getModelId() {
        return modelId;
    }

    public String getModelType() {
        return modelType;
    }
    /**
     * Status codes stored in the status field, each also usable as a selectable item model with
     * its own observable selection flag.
     */
    public enum Status implements ItemViewModel {
        UNREAD(0, true),
        SEEN(1),
        READ(2);
        private final int value;

        @Override
        public String getLabel(Context context) {
            return BindingHelper.resolveText(this, context);
        }


        /**
         * Capitalises only the first letter, so UNREAD becomes Unread.
         */
        public String getDisplayName() {
            String enumName = name();
            return enumName.substring(0, 1).toUpperCase() + enumName.substring(1).toLowerCase();
        }

        public int getValue() {
            return value;
        }

        /**
         * Held on the enum constant, so selection state is shared by every user of that constant
         * for the whole process; UNREAD starts selected.
         */
        private ObservableBoolean isSelected;

        Status(int value) {
            this(value, false);
        }

        Status(int value, boolean selected) {
            this.value = value;
            isSelected = new ObservableBoolean(selected);
        }

        public void setSelected(boolean selected) {
            isSelected.set(selected);
        }

        /**
         * Returns the same flag that setSelected changes.
         */
        @Override
        public ObservableBoolean getLoading() {
            return isSelected;
        }

        @Override
        public String getMessage() {
            return getDisplayName();
        }

    }
}
