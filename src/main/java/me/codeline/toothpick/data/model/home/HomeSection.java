/*
 * One raw home entry: a type string and generic data. Because the type parameter is erased, data
 * has no concrete class after parsing. Home turns it back into JSON and parses it again into the
 * class that the type selects.
 */
package me.codeline.toothpick.data.model.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeSection<Data> implements Serializable {

    @SerializedName("data")
    private Data data;
    @SerializedName("type")
    private String type;

    public Data getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
