/*
 * Observable holder for one selectable language with a display name, a code and a checked flag,
 * all fixed by the constructor since no setters exist, so a changed selection needs new instances.
 */
package me.codeline.toothpick.data.model.language;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class Language extends BaseObservable implements Serializable {
    private String name;
    private String code;
    private boolean check;

    public Language(String name, String code, boolean check) {
        this.name = name;
        this.code = code;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheck() {
        return check;
    }

}
