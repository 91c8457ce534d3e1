/*
 * Fixes BaseResponse's type argument to a single Event.
 */
package me.codeline.toothpick.data.model.event;

import me.codeline.toothpick.data.BaseResponse;

public class EventWrapper extends BaseResponse<Event> {
}
