/*
 * One instalment plan as Gson maps it: the payment count, admin charge, interest and amount
 * limits, plus a local checked flag. setChecked updates the flag and then notifies data-binding
 * listeners, so a bound selection view can refresh.
 */
package me.codeline.toothpick.data.model.checkout;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Installment extends BaseObservable implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("number_of_instalment")
    private int numberOfInstalment;
    @SerializedName("admin_charge_percentage")
    private double adminChargePercentage;
    @SerializedName("total_interest")
    private double totalInterest;
    @SerializedName(value = "interest_rate")
    private double interestRate;
    @SerializedName("min_amount")
    private double minAmount;
    @SerializedName("max_amount")
    private double maxAmount;
    private boolean checked;

    public Installment() {
    }

    /**
     * Package-private so Wallet can build a plan holding only the payment count; every other field
     * stays 0 or null.
     */
    Installment(int numberOfInstalment) {
        this.numberOfInstalment = numberOfInstalment;
    }

    public int getInstalmentsCount() {
        return numberOfInstalment;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Fires after the field is set, so listeners reading isChecked already see the new value.
        notifyPropertyChanged(33);
    }

}
