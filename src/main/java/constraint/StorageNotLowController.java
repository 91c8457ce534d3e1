/*
 * Holds back work on the storage tracker's Boolean state: specs whose j.i() is true wait while
 * that state is false.
 */
package constraint;

import android.content.Context;

import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.Trackers;

public class StorageNotLowController extends ConstraintController<Boolean> {
    public StorageNotLowController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).e());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.i();
    }


    @Override
    boolean isConstrained(Boolean state) {
        // A null state would throw on unboxing.
        return !state;
    }
}
