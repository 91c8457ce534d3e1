/*
 * Holds back work that needs an unmetered network, judged on the network tracker's NetworkState,
 * where b() true counts against the work.
 */
package constraint;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.NetworkState;
import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.Trackers;

public class NetworkUnmeteredController extends ConstraintController<NetworkState> {
    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).d());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        // UNMETERED always matches; TEMPORARILY_UNMETERED matches only from API 30, so below that
        // such specs are not checked here.
        return workSpec.j.b() == NetworkType.UNMETERED ? true : Build.VERSION.SDK_INT >= 30 && workSpec.j.b() == NetworkType.TEMPORARILY_UNMETERED;
    }


    @Override
    boolean isConstrained(NetworkState state) {
        // The reverse of the metered check on b(): a() true with b() false passes, while a() false
        // or b() true blocks.
        return !state.a() || state.b();
    }
}
