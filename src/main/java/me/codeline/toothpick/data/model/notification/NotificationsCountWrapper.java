/*
 * BaseResponse whose payload is a single Integer.
 */
package me.codeline.toothpick.data.model.notification;

import me.codeline.toothpick.data.BaseResponse;

public class NotificationsCountWrapper extends BaseResponse<Integer> {
}
