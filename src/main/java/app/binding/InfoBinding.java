/*
 * Abstract binding for an info row with two images, three TextViews and a button. It holds eight
 * variables (title, subtitle, label, badge, count and the expanded, favorite and visible flags),
 * each set through its own abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public final Button actionButton;
    protected String badge;
    public final ImageView arrowImage;
    protected int count;
    public final TextView detailText;
    public final TextView footerText;
    protected boolean expanded;
    protected boolean favorite;
    public final ImageView iconImage;
    protected String label;
    protected String subtitle;
    protected String title;
    public final TextView titleText;
    protected boolean visible;

    /**
     * Views are assigned by position: the first ImageView goes to iconImage and the Button to
     * actionButton, then TextView, ImageView, TextView and TextView go to titleText, arrowImage,
     * detailText and footerText.
     */
    protected InfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView brandIcon, Button brandText, TextView countText, ImageView headerIcon, TextView image, TextView infoIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = brandIcon;
        this.actionButton = brandText;
        this.titleText = countText;
        this.arrowImage = headerIcon;
        this.detailText = image;
        this.footerText = infoIcon;
    }

    public abstract void setBadge(String badge2);

    public abstract void setCount(int count2);

    public abstract void setExpanded(boolean expanded2);

    public abstract void setFavorite(boolean favorite2);

    public abstract void setLabel(String label2);

    public abstract void setSubtitle(String subtitle2);

    public abstract void setTitle(String title2);

    public abstract void setVisible(boolean visible2);
}
