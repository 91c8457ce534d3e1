/*
 * Calls onUserUnlocked() after getUnlockDelay() milliseconds once the user can see the activity.
 * The callback is scheduled at once if the screen is interactive at creation; otherwise it waits
 * for a user-present broadcast that arrives while the keyguard is unlocked. Without a PowerManager
 * nothing is scheduled.
 */
package app.base2;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;

public abstract class UnlockAwareActivity extends BaseActivity {

    public abstract void onUserUnlocked();

    public abstract long getUnlockDelay();


    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the activity field, which super.onCreate has just set.
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            if (pm.isInteractive()) {
                scheduleUnlockCallback();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    registerReceiver(new UserPresentReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT), Context.RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(new UserPresentReceiver(), new IntentFilter(Intent.ACTION_USER_PRESENT));
                }
            }
        }
    }

    private void scheduleUnlockCallback() {
        // Calls onUserUnlocked() after the delay given by getUnlockDelay()
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onUserUnlocked();
            }
        }, getUnlockDelay());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reacts once the keyguard is no longer locked; otherwise it stays registered.
     */
    public class UserPresentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // A missing KeyguardManager counts as unlocked. The receiver unregisters itself after
            // scheduling, so each registration fires the callback at most once.
            if (km == null || !km.isKeyguardLocked()) {
                scheduleUnlockCallback();
                unregisterReceiver(this);
            }
        }
    }
}
