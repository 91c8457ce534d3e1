/*
 * Base type for cart list rows; each row carries an int type fixed at construction, which
 * subclasses set to 1 for products and 2 for headers.
 */
package me.codeline.toothpick.data.model.cart;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class Cart extends BaseObservable implements Serializable {

    private static final long serialVersionUID = -7109009276217349338L;

    private int type;

    public Cart(final int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
