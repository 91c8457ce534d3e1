/*
 * Exposes a name, subtitle, description and count through getters; no code in this class assigns
 * them, so they hold Java's defaults of null and 0.
 */
package shop;

import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class ItemDetailsViewModel extends BaseResultViewModel {
    private String description;
    private int count;
    private String subtitle;
    private String name;

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getName() {
        return name;
    }

}
