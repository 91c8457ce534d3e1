/*
 * Gson-mapped contract summary nested in a ContactOrder, keyed by camelCase names unlike the
 * order's snake_case keys. Only the next due date and the two month counts have getters; Gson
 * fills the other fields but nothing here exposes them.
 */
package me.codeline.toothpick.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContractDetails implements Serializable {

    @SerializedName("clientName")
    private String name;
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
    /**
     * Declared as Object, so Gson fills it with whatever generic structure the JSON holds, such as
     * maps, lists, strings or numbers.
     */
    @SerializedName("lastTransactions")
    private Object lastTransactions;
    @SerializedName("remainingPercentage")
    private double remainingPercentage;

    public String getNextDueDate() {
        return nextDueDate;
    }

    public int getTotalInstallmentMonths() {
        return totalInstallmentMonths;
    }

    public int getTotalPaidMonths() {
        return totalPaidMonths;
    }
}
