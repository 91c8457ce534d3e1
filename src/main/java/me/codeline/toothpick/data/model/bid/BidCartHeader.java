/*
 * Header row of the bid cart list, with a settable title and view type 2.
 */
package me.codeline.toothpick.data.model.bid;

public class BidCartHeader extends BidCart {

    private String title;

    public BidCartHeader() {
        super(2);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
