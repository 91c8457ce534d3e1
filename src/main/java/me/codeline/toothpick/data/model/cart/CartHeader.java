/*
 * A cart list row of type 2 that carries only a title, filled in through the setter after
 * construction.
 */
package me.codeline.toothpick.data.model.cart;

public class CartHeader extends Cart {

    private String title;

    public CartHeader() {
        super(2);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }
}
