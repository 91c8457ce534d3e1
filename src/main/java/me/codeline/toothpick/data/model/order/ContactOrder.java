/*
 * Gson-mapped order on an instalment contract: the contract summary, the order id and amount, and
 * the instalments split into two lists by the JSON keys paid and unpaid.
 */
package me.codeline.toothpick.data.model.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactOrder implements Serializable {

    @SerializedName("contract_details")
    private ContractDetails contractDetails;
    @SerializedName("paid")
    private List<Paid> paid;
    /**
     * Entries here use the same Paid type as the paid list, so each one still carries its own
     * collected flag.
     */
    @SerializedName("unpaid")
    private List<Paid> unpaid;
    @SerializedName("order_id")
    private int id;
    @SerializedName("order_amount")
    private double orderAmount;

    public ContractDetails getContractDetails() {
        return contractDetails;
    }

    public int getId() {
        return id;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public List<Paid> getPaid() {
        return paid;
    }

    public List<Paid> getUnpaid() {
        return unpaid;
    }
}
