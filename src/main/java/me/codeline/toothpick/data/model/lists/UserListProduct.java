/*
 * Product row in a user list, read by Gson from ids, note, quantity and a nested product, plus a
 * local checked flag; its setters notify data binding so bound views refresh.
 */
package me.codeline.toothpick.data.model.lists;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import me.codeline.toothpick.data.model.product.Product;

public class UserListProduct extends BaseUserListProduct {
    @SerializedName("id")
    private int id;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("user_list_id")
    private int listId;
    @SerializedName("note")
    private String note;
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("product")
    private Product product;
    /**
     * Expose with both flags false only takes effect when the Gson instance honours Expose
     * annotations; the initializer makes every new row start checked.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean checked = true;

    public UserListProduct() {
        super(1);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // generated data binding property id
        notifyPropertyChanged(33);
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
        // generated data binding property id
        notifyPropertyChanged(138);
    }

    public int getListId() {
        return listId;
    }

    public String getNote() {
        return note;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Client-side constructor: id stays 0, product stays null and checked stays true; the argument
     * order is productId before listId.
     */
    public UserListProduct(int productId,int listId, int quantity, String note) {
        super(1);
        this.listId = listId;
        this.productId = productId;
        this.note = note;
        this.quantity = quantity;
    }
}
