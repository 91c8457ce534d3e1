/*
 * Base row type for user-list screens; the int type tags each row, with the product row passing 1
 * and the header row passing 2.
 */
package me.codeline.toothpick.data.model.lists;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class BaseUserListProduct extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 6700017285741875682L;
    private int type;

    public BaseUserListProduct(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
