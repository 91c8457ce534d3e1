/*
 * Base for the rows of the bid cart list. Each subclass fixes the view type: 1 for BidProduct and
 * 2 for BidCartHeader.
 */
package me.codeline.toothpick.data.model.bid;

import java.io.Serializable;

public class BidCart extends androidx.databinding.BaseObservable implements Serializable {

    private static final long serialVersionUID = -7109009276217349338L;

    /**
     * Transient, so it is left out of serialization. After Java deserialization it reads 0,
     * because this class's constructor is not run then.
     */
    private transient int viewType;

    public BidCart(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return this.viewType;
    }

}
