/*
 * Abstract binding for a notification layout. It keeps six view references, received from a
 * subclass constructor in a fixed order, and declares setters for two bound values, a Notification
 * and a click handler, which subclasses must implement.
 */
package app.binding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.notification.Notification;

public abstract class NotificationBinding2 extends ViewDataBinding {
    /**
     * Passes the component, root and observed-field count to ViewDataBinding, then stores each
     * view in its matching final field.
     */
    protected NotificationBinding2(Object _bindingComponent2, android.view.View _root,
        int _localFieldCount5, android.widget.TextView titleText0,
        android.widget.TextView bodyText1, androidx.constraintlayout.widget.ConstraintLayout rootLayout2,
        android.widget.TextView dateText3, android.widget.TextView timeText4,
        android.widget.TextView actionText5) {
        super(_bindingComponent2, _root, _localFieldCount5);
        this.titleText = titleText0;
        this.bodyText = bodyText1;
        this.rootLayout = rootLayout2;
        this.dateText = dateText3;
        this.timeText = timeText4;
        this.actionText = actionText5;
    }

    protected Notification notification;

    protected android.view.View.OnClickListener clickHandler;

    public final android.widget.TextView titleText;

    public final android.widget.TextView bodyText;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final android.widget.TextView dateText;

    public final android.widget.TextView timeText;

    public final android.widget.TextView actionText;

    /**
     * The annotation allows null for both setters.
     */
    public abstract void setNotification(@Nullable Notification notification);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
