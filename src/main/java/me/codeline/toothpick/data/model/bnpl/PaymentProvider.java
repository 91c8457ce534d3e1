/*
 * A payment provider record read from JSON by Gson. It carries the provider's display data,
 * instalment data and amount limit, plus a checked flag for selection UI. The Provider enum maps a
 * numeric id to a named provider.
 */
package me.codeline.toothpick.data.model.bnpl;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.checkout.PaymentMethod;

public class PaymentProvider implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("provider_id")
    private int providerId;

    @SerializedName("tcUrl")
    private String tcUrl;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("number_of_installment")
    private int numberOfInstallment;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("icon")
    private String icon;

    @SerializedName("max_amount")
    private double maxAmount;

    @SerializedName("name")
    private String name;

    @SerializedName("online_name")
    private String onlineName;

    @SerializedName("instalments_name")
    private String instalmentsName;

    @SerializedName("provider_percentage")
    private double providerPercentage;

    @SerializedName("deleted_at")
    private int deletedAt;

    private boolean checked;

    public String getDescription() {
        return description;
    }

    /**
     * The logo drawable chosen by providerId; the generic payment icon when the provider has none.
     */
    public int getLogo() {
        int res = PaymentMethod.getProviderIconResource(providerId);
        return res != 0 ? res : R.drawable.ic_payment_method;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public String getName() {
        return name;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getTcUrl() {
        return tcUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Returns the name, so any list widget that renders items through toString shows the
        // provider name, or null if the name is missing.
        return name;
    }

    public enum Provider {
        TOOTHPAY(1), DERMAPAY(2), MEDPAY(3);

        public final int id;

        Provider(int id) {
            this.id = id;
        }

        /**
         * Linear scan over the constants. An unmatched id returns null, so callers must check the
         * result; fromId(2), for example, gives DERMAPAY.
         */
        public static Provider fromId(int id) {
            for (Provider provider : values()) {
                if (provider.id == id) return provider;
            }
            return null;
        }

        public String getDisplayName() {
            String name = name();
            // Capitalises only the first letter, so MEDPAY becomes "Medpay".
            return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        }
    }
}
