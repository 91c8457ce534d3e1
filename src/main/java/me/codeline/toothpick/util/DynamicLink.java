/*
 * An immutable value holding a numeric id and a link type, whose path prefix the parser matches
 * against the incoming link path.
 */
package me.codeline.toothpick.util;

public class DynamicLink {

    public enum Type {
        PRODUCT("/product", "product?id=");
        public final String prefix;
        public final String query;
        Type(String prefix, String query) {
            this.prefix = prefix;
            this.query = query;
        }
    }

    private final Integer id;
    private final Type type;

    public DynamicLink(Integer id, Type type) {
        this.id = id;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

}
