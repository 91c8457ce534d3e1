/*
 * A stand-in for Freshchat's FreshchatCallbackStatus (com.freshchat.consumer.sdk), which no
 * registry here serves.
 */
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS
}
