/*
 * A help section that Gson reads from phone and email fields, which is also the item type shown by
 * HelpHomeHolder. Its children are built lazily: up to two new ProductHelp items, one for email
 * and one for phone. Each child has the other channel's fields set to null, and its isPhoneNumber
 * flag marks which channel it holds. The child list is cached on the first getChildren call and
 * reused after that.
 */
package me.codeline.toothpick.data.model.home;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

import home.ads.HolderTyped;
import home.ads.ItemViewFactory;
import home.ads.ListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.ui.home.holder.HelpHomeHolder;

import app.listener.ItemActionListener;

public class ProductHelp implements Serializable, ListItem, HolderTyped {
    @SerializedName(value = "phone_title")
    private String phoneTitle;
    @SerializedName(value = "phone_text")
    private String phoneText;
    @SerializedName("phone_value")
    private String phoneValue;
    @SerializedName("email_title")
    private String emailTitle;
    @SerializedName("email_text")
    private String emailText;
    @SerializedName("email_value")
    private String emailValue;

    /**
     * Set only by the constructor, and Gson creates the parsed section without running it. So on
     * the section this stays false unless the JSON has an isPhoneNumber key, and only the built
     * children rely on it.
     */
    private final boolean isPhoneNumber;

    /**
     * Holds the children once buildInternalList has run, so each getChildren call returns the same
     * list object.
     */
    private List<ProductHelp> internalList;

    public ProductHelp(String phoneTitle, String phoneText, String phoneValue, String emailTitle,
                       String emailText, String emailValue, boolean isPhoneNumber) {
        this.phoneTitle = phoneTitle;
        this.phoneText = phoneText;
        this.phoneValue = phoneValue;
        this.emailTitle = emailTitle;
        this.emailText = emailText;
        this.emailValue = emailValue;
        this.isPhoneNumber = isPhoneNumber;
    }

    private List<ProductHelp> buildInternalList() {
        // Returns the cached list on every call after the first, so the children are built only
        // once.
        if (internalList != null) return internalList;

        internalList = new ArrayList<>();
        // Email goes before phone, and a channel whose value is null is left out. With only
        // phone_value set there is one phone child. With neither set the list is empty, and Home
        // drops the section.
        if (emailValue != null)
            internalList.add(new ProductHelp(null, null, null,
                    emailTitle, emailText, emailValue, false));
        if (phoneValue != null)
            internalList.add(new ProductHelp(phoneTitle, phoneText, phoneValue,
                    null, null, null, true));

        return internalList;
    }

    public String getDescriptionEmail() {
        return emailText;
    }

    public String getTitleEmail() {
        return emailTitle;
    }

    public String getEmailValue() {
        return emailValue;
    }

    /**
     * Returns the same value as getEmailValue under a second name.
     */
    public String getActionEmail() {
        return emailValue;
    }

    @Override
    public View createView(ViewGroup container, ItemActionListener listener) {
        return ItemViewFactory.createView(this, container, listener);
    }

    public String getDescriptionPhone() {
        return phoneText;
    }

    @Override
    public Class getHolderClass() {
        return HelpHomeHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return ItemViewFactory.isHidden(this);
    }

    @Override
    public String getTitle() {
        return "Help";
    }

    public String getTitlePhone() {
        return phoneTitle;
    }

    @Override
    public List<? extends HolderTyped> getChildren() {
        return buildInternalList();
    }

    public String getPhoneValue() {
        return phoneValue;
    }

    /**
     * Returns the same value as getPhoneValue under a second name.
     */
    public String getActionPhone() {
        return phoneValue;
    }

    @Override
    public boolean isEnabled() {
        return ItemViewFactory.isVisible(this);
    }

    public boolean isPhoneNumber() {
        return isPhoneNumber;
    }
}
