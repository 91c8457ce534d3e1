package me.codeline.toothpick.data.model.product;

import androidx.databinding.BaseObservable;

/**
 * Bindable UI state of a product view; the numbers passed on change are generated binding ids and
 * must match the ids the layouts observe.
 */
public class ProductViewState extends BaseObservable {

    private boolean enabled;
    private String label;
    private boolean visible;
    private boolean expanded=false;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(154);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(186);
    }

    public void setVisible(boolean visible) {
        this.visible=visible;
        notifyPropertyChanged(189);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Sends no change notification, so bound views only see a new label on the next rebind.
     */
    public void setLabel(String label) {
        this.label = label;
    }

}
