/*
 * Fixes BaseResponse's type argument to an ArrayList of Event.
 */
package me.codeline.toothpick.data.model.event;

import java.util.ArrayList;

import me.codeline.toothpick.data.BaseResponse;

public class EventsWrapper extends BaseResponse<ArrayList<Event>> {
}
