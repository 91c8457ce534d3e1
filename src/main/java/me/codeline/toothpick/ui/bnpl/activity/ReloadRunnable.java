/*
 * Refreshes the activity's list adapter when run; showPayments posts it after an empty page.
 */
package me.codeline.toothpick.ui.bnpl.activity;

class ReloadRunnable implements Runnable {

    final BNPLActivity activity;

    ReloadRunnable(BNPLActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.refresh();
    }
}
