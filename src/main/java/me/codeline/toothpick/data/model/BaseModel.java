/*
 * Base for data-bound list items. Each item carries a holder type, set once in the constructor and
 * returned by both getHolderType and getViewType.
 */
package me.codeline.toothpick.data.model;

import java.io.Serializable;

public class BaseModel extends androidx.databinding.BaseObservable implements Serializable {

    private int holderType;
    public BaseModel(int holderType){
        this.holderType = holderType;
    }

    public int getHolderType() {
        return holderType;
    }

    public int getViewType() {
        return getHolderType();
    }
}
