/*
 * Pairs two WalletEntity objects read from the JSON keys contact and toothpick; either getter
 * returns null when its key is absent.
 */
package me.codeline.toothpick.data.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wallets implements Serializable {
    @SerializedName("contact")
    private WalletEntity contact;
    @SerializedName("toothpick")
    private WalletEntity toothpick;
    public WalletEntity getContact() {
        return contact;
    }
    public WalletEntity getToothpick() {
        return toothpick;
    }
}
