/*
 * Gson-mapped instalment plan attached to an Order, repeating the ContractDetails fields alongside
 * an order number and total. Two values are derived rather than stored: the paid amount comes from
 * the remaining percentage, and whether months remain comes from the two month counts.
 */
package me.codeline.toothpick.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InstalmentDetails implements Serializable {

    @SerializedName("orderNo")
    private int orderNo;
    @SerializedName("totalAmount")
    private double totalAmount;
    @SerializedName("clientName")
    private String clientName;
    @SerializedName("contractId")
    private int contractId;
    @SerializedName("loanType")
    private String loanType;
    @SerializedName("totalInstallmentMonths")
    private int totalInstallmentMonths;
    @SerializedName("totalPaidMonths")
    private int totalPaidMonths;
    @SerializedName("nextDueDate")
    private String nextDueDate;
    @SerializedName("nextDueAmount")
    private double nextDueAmount;
    @SerializedName("lastTransactions")
    private Object lastTransactions;
    @SerializedName("remainingPercentage")
    private double remainingPercentage;

    public int getContractId() {
        return contractId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * The part of the total already paid, from the remaining percentage.
     */
    public double getPaidAmount() {
        // Worked: totalAmount 1000 with remainingPercentage 40 gives 1000 * 60 / 100 = 600. The
        // percentage is read on a 0 to 100 scale, so 0 returns the whole total.
        return totalAmount * (100 - remainingPercentage) / 100;
    }

    public int getTotalInstallmentMonths() {
        return totalInstallmentMonths;
    }

    public int getTotalPaidMonths() {
        return totalPaidMonths;
    }

    public boolean hasRemainingInstalments() {
        // Compares with != rather than <, so only exact equality counts as finished: 12 of 12 paid
        // gives false, 5 of 12 gives true.
        return totalInstallmentMonths != totalPaidMonths;
    }
}
