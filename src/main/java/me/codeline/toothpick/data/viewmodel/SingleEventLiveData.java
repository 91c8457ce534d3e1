/*
 * Wraps every lifecycle observer so that a value reaches it only while the pending flag is set. By
 * default, only observers that are active at the moment of setValue see the value, because the
 * flag drops right after. With deliverOnce, the first dispatch consumes the value.
 */
package me.codeline.toothpick.data.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that forwards a value to lifecycle observers only while it is pending.
 */
public class SingleEventLiveData<T> extends MutableLiveData<T> {

    private final boolean deliverOnce;
    private final AtomicBoolean pending = new AtomicBoolean();

    public SingleEventLiveData() {
        this(null);
    }

    public SingleEventLiveData(T value) {
        this(value, false);
    }

    /**
     * The value passed here is never delivered, because pending starts false and only setValue
     * raises it.
     */
    public SingleEventLiveData(T value, boolean deliverOnce) {
        super(value);
        this.deliverOnce = deliverOnce;
    }

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> dispatch(observer, value));
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
        if (!deliverOnce) {
            pending.set(false);
        }
    }

    private void dispatch(Observer<? super T> observer, T value) {
        // Example with deliverOnce: setValue with no active observer leaves pending true, so the
        // first observer to become active gets the value and clears the flag, and later ones are
        // skipped.
        final boolean wasPending = deliverOnce ? pending.getAndSet(false) : pending.get();
        if (wasPending) {
            observer.onChanged(value);
        }
    }
}
