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

    /**
     * The thumbnail of the media item shown in the pager.
     */
    public boolean isSelected() {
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
     * The video entry is the enabled one.
     */
    public boolean isVideo() {
        return enabled;
    }

    /**
     * A video whose link is a YouTube link (set visible).
     */
    public boolean isYouTube() {
        return visible;
    }

    /**
     * Sends no change notification, so bound views only see a new label on the next rebind.
     */
    public void setLabel(String label) {
        this.label = label;
    }

}
