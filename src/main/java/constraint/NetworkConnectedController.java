/*
 * Holds back work that asks for NetworkType.CONNECTED, testing the network tracker's NetworkState
 * more strictly from API 26 on.
 */
package constraint;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import constraints.NetworkState;
import model.WorkSpec;
import taskexecutor.TaskExecutor;
import trackers.Trackers;

public class NetworkConnectedController extends ConstraintController<NetworkState> {
    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).d());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.CONNECTED;
    }


    @Override
    boolean isConstrained(NetworkState state) {
        // From API 26 a state passes only when a() and d() are both true; earlier a() alone
        // decides, so a() true with d() false blocks work only on newer devices.
        if (Build.VERSION.SDK_INT >= 26) {
            return !state.a() || !state.d();
        } else {
            return !state.a();
        }
    }
}
