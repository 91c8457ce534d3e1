/*
 * Groups the payment options as Gson maps them: online, offline and instalment lists of
 * PaymentMethod, and a list of Wallet. Each list is null when its key is missing. The getters
 * ending in Methods return the same lists as the plain getters, and getOtherMethods widens the
 * wallets into a fresh List of PaymentMethod.
 */
package me.codeline.toothpick.data.model.checkout;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaymentMethods extends BaseObservable implements Serializable {

    @SerializedName("online")
    private List<PaymentMethod> online;
    @SerializedName("wallet")
    private List<Wallet> wallets;
    @SerializedName("instalments")
    private List<PaymentMethod> installments;
    @SerializedName("offline")
    private List<PaymentMethod> offline;

    public List<PaymentMethod> getInstallments() {
        return installments;
    }

    public List<PaymentMethod> getOffline() {
        return offline;
    }

    public List<PaymentMethod> getOnline() {
        return online;
    }

    public List<Wallet> getWallets() {
        return wallets;
    }

    public List<PaymentMethod> getOfflineMethods() {
        return offline;
    }

    public List<PaymentMethod> getOnlineMethods() {
        return online;
    }

    public List<PaymentMethod> getInstalmentMethods() {
        return installments;
    }

    /**
     * The wallets, the methods of no other group.
     */
    public List<PaymentMethod> getOtherMethods() {
        // Copies into a new ArrayList because a List of Wallet cannot be returned as a List of
        // PaymentMethod; the copy shares the Wallet objects, and adding to it leaves wallets
        // unchanged.
        return wallets == null ? null : new ArrayList<PaymentMethod>(wallets);
    }

}
