/*
 * Runnable that makes the promo code list's adapter finish loading when it runs.
 */
package me.codeline.toothpick.ui.promocode.activity;

class DelayedReloadTask implements Runnable {
    final PromoCodeListActivity activity;

    DelayedReloadTask(PromoCodeListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.adapter.finishLoading();
    }

}
