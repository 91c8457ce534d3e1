/*
 * Holds back work that asks for NetworkType.NOT_ROAMING, judged on the network tracker's
 * NetworkState. Below API 24 only a() is tested and each check writes a log line.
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

public class NetworkNotRoamingController extends ConstraintController<NetworkState> {
    private static final String LOG_TAG=Logger.f("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.c(context, taskExecutor).d());
    }


    @Override
    boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.j.b() == NetworkType.NOT_ROAMING;
    }


    @Override
    boolean isConstrained(NetworkState state) {
        // This early return skips c(), so on older releases a() alone decides.
        if (Build.VERSION.SDK_INT < 24) {
            Logger.c().a(LOG_TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            return !state.a();
        }
        // Work runs only when a() and c() are both true; a() true with c() false keeps it waiting.
        return !state.a() || !state.c();
    }
}
