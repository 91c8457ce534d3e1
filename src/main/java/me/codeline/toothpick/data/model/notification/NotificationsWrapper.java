/*
 * BaseResponse whose payload is an ArrayList of Notification objects.
 */
package me.codeline.toothpick.data.model.notification;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class NotificationsWrapper extends BaseResponse<ArrayList<Notification>> {
}
