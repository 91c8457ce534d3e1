/*
 * Section header row, tagged type 2, whose title has no Gson key and is set through setTitle.
 */
package me.codeline.toothpick.data.model.lists;

public class UserListProductHeader extends BaseUserListProduct {
    private String title;
    public UserListProductHeader() {
        super(2);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
