/*
 * A stand-in for Freshchat's FreshchatUser (com.freshchat.consumer.sdk), which no registry here
 * serves: the user details the app hands to the chat SDK, kept locally.
 */
package com.freshchat.consumer.sdk;

public class FreshchatUser {

    private String firstName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    FreshchatUser copy() {
        FreshchatUser copy = new FreshchatUser();
        copy.setFrom(this);
        return copy;
    }

    void setFrom(FreshchatUser other) {
        firstName = other.firstName;
        email = other.email;
        phoneCountryCode = other.phoneCountryCode;
        phone = other.phone;
    }
}
