/*
 * Holds back work on a Boolean tracker state: only specs whose j.g() is true are checked, and such
 * work waits while the state is false.
 */
package constraint;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.Trackers;

public class BatteryNotLowController extends ConstraintController<Boolean> {
    public BatteryNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).a());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.g();
    }


    @Override
    boolean isConstrained(Boolean state) {
        // Unboxing means a null state would throw NullPointerException here rather than count as
        // unmet.
        return !state;
    }
}
