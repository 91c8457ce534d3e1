/*
 * Fixes BaseResponse's type argument to a List of ScheduleParent, for an event's schedule
 * response.
 */
package me.codeline.toothpick.data.model.event;

import java.util.List;

import me.codeline.toothpick.data.BaseResponse;
import me.codeline.toothpick.data.model.schedule.ScheduleParent;

public class EventScheduleWrapper extends BaseResponse<List<ScheduleParent>> {
}
