/*
 * Holds back work that asks for NetworkType.METERED, judged on the network tracker's NetworkState.
 * Below API 26 only a() is tested and a log line is written on each check.
 */
package constraint;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.NetworkState;
import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.Trackers;
import work.Logger;

public class NetworkMeteredController extends ConstraintController<NetworkState> {
    private static final String LOG_TAG =Logger.f("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).d());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.METERED;
    }


    @Override
    boolean isConstrained(NetworkState state) {
        // Older releases cannot test b(), so a state with a() true passes here even if b() is
        // false.
        if (Build.VERSION.SDK_INT < 26) {
            Logger.c().a(LOG_TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !state.a();
        } else {
            // Work runs only when a() and b() are both true: a() true with b() false is
            // constrained.
            return !state.a() || !state.b();
        }
    }
}
