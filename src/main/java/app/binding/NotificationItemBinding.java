/*
 * Binds a notification row to a Notification and a click handler: the title, body, date and action
 * texts, the action's visibility, and a read-or-unread background with matching text colors. Each
 * setter or field-change callback sets a bit in dirtyFlags. executeBindings then reads the model
 * and updates views only for the groups whose mask matches. Bit 0x1 marks a notification replaced
 * or wholly changed, 0x2 the click handler, 0x4, 0x8, 0x10 and 0x20 model fields 140, 179, 178 and
 * 53, and 0x40 a full invalidation, so each text group can refresh on its own field.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ButtonBindingAdapter;
import adapters.TextBindingAdapter;
import app.resources.DrawableResolver;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.notification.Notification;

public class NotificationItemBinding extends NotificationBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every bound view is found through its binding tag, which fills slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // OnClickListener
    private NotificationItemBinding.NotificationClickListener listenerCache;
    // dirty flag
    private long dirtyFlags = -1;
    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root layout at 0, the title text at 1, the date at 2, the time at 3, the
        // action at 4 and the body at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (TextView) bindings[4]
              , (TextView) bindings[5]
              , (ConstraintLayout) bindings[0]
              , (TextView) bindings[2]
              , (TextView) bindings[3]
              , (TextView) bindings[1]
            );
        this.actionText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in every mask used by executeBindings, so the first pass sets
                // every view.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 103 sets the notification and 96 the click handler. Any other id returns false, and a
        // value of the wrong type fails the cast.
        if (103 == variableId) {
            setNotification((Notification) variable);
        }
        else if (96 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNotificationChanged((Notification) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and shares bit 0x1 with replacing it. Ids 140,
     * 179, 178 and 53 each mark one view group, and anything else returns false.
     */
    private boolean onNotificationChanged(Notification notification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 179) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNotification(Notification notification) {
        // Moves the observation in slot 0 to the new notification so its field changes reach
        // onNotificationChanged; a null notification clears the slot.
        updateRegistration(0, notification);
        this.notification = notification;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and then cleared under the lock, so changes that arrive while
        // views are being set are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Notification notification = this.notification;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        java.lang.String actionLabelNotificationsTextView = null;
        java.lang.String descriptionNotification = null;
        NotificationItemBinding.NotificationClickListener clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler = null;
        int visibilityNotificationItemActionTextAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean actionLabelNotificationsTextViewEmpty = false;
        boolean modelIsReadNotification = false;
        int ColorValueInt = 0;
        java.lang.String titleNotification = null;
        int ColorValueInt1 = 0;
        int ColorValueInt2 = 0;
        Drawable backgroundDrawable = null;
        java.lang.String createdAtTimestampNotificationsTextView = null;

        // Mask 0x7d is every bit except the click handler's, so the model is read only when a
        // model-related bit is set.
        if ((dirtyFlags & 0x7dL) != 0) {


                // Mask 0x41 holds no field bit, so the action label is read again only on
                // replacement or full invalidation; the label is resolved with the root view's
                // context.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (notification != null) {
                            // read notification.getActionLabel(context)
                            actionLabelNotificationsTextView = notification.getActionLabel(getRoot().getContext());
                        }


                        // A null label leaves the empty flag false, so the action text stays
                        // VISIBLE with null text; only a label whose isEmpty() is true hides it.
                        if (actionLabelNotificationsTextView != null) {
                            // read notification.getActionLabel(context).isEmpty()
                            actionLabelNotificationsTextViewEmpty = actionLabelNotificationsTextView.isEmpty();
                        }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(actionLabelNotificationsTextViewEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read actionLabelNotificationsTextViewEmpty ? View.GONE : View.VISIBLE
                        visibilityNotificationItemActionTextAndroidViewViewGONEAndroidViewViewVISIBLE = ((actionLabelNotificationsTextViewEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x61L) != 0) {


                        if (notification != null) {
                            // read notification.getDescription()
                            descriptionNotification = notification.getDescription();
                        }
                }
                // Mask 0x45 adds field 140, so a change to it refreshes the background and all
                // three text colors together; a null notification counts as unread.
                if ((dirtyFlags & 0x45L) != 0) {


                        if (notification != null) {
                            // read notification.isRead()
                            modelIsReadNotification = notification.isRead();
                        }
                    // These branch bits, and the pair set below, only record which way isRead
                    // went; nothing later in this method reads them.
                    if((dirtyFlags & 0x45L) != 0) {
                        if(modelIsReadNotification) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read (model.isRead()) ? @drawable/bg_read_notification : @drawable/bg_unread_notification
                        backgroundDrawable = (modelIsReadNotification) ? (DrawableResolver.resolve(rootLayout.getContext(),R.drawable.bg_read_notification)) : (DrawableResolver.resolve(rootLayout.getContext(),R.drawable.bg_unread_notification));


                    if((dirtyFlags & 0x45L) != 0) {
                        if(modelIsReadNotification) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read @color/onSurfaceVariant
                        ColorValueInt1 = (ViewDataBinding.getColorFromResource(dateText, R.color.onSurfaceVariant));
                        // read (model.isRead()) ? @color/main_light : @color/secondary
                        ColorValueInt2 = (ViewDataBinding.getColorFromResource(timeText, modelIsReadNotification ? R.color.main_light : R.color.secondary));
                        // read @color/onSurface
                        ColorValueInt = (ViewDataBinding.getColorFromResource(titleText, R.color.onSurface));
                }
                // Example: a change to field 179 alone sets 0x8, so flags & 0x49 is nonzero and
                // only the title is read and set again, while the other groups are skipped.
                if ((dirtyFlags & 0x49L) != 0) {


                        if (notification != null) {
                            // read notification.getTitle()
                            titleNotification = notification.getTitle();
                        }
                }
                // Mask 0x51 pairs the timestamp with field 178; the timestamp text goes to
                // dateText, while timeText only ever receives a color.
                if ((dirtyFlags & 0x51L) != 0) {


                        if (notification != null) {
                            // read notification.getCreatedAtTimestamp()
                            createdAtTimestampNotificationsTextView = notification.getCreatedAtTimestamp();
                        }
                }
        }
        // Mask 0x42 rewires click handling only when the handler changed or on a full
        // invalidation. A null handler leaves the wrapper variable null, so both views lose their
        // listener.
        if ((dirtyFlags & 0x42L) != 0) {

                if (clickHandler != null) {
                    clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler = listenerCache;
                    if (listenerCache == null) {
                        clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler = new NotificationItemBinding.NotificationClickListener();
                        listenerCache = clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler;
                    }
                    clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler = clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler.wrap(((((android.view.View.OnClickListener)(clickHandler)) != null) ? ((android.view.View.OnClickListener)clickHandler) :null));
                }
        }

        // The label text and its visibility are applied under the same mask they were computed
        // under, so the two stay in step.
        if ((dirtyFlags & 0x41L) != 0) {

            TextBindingAdapter.setText(this.actionText, actionLabelNotificationsTextView);
            this.actionText.setVisibility(visibilityNotificationItemActionTextAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.actionText.setOnClickListener(clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler);
            this.bodyText.setOnClickListener(clickHandlerNotificationItemActionTextAndroidViewViewOnClickListenerNullCastClickHandler);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The date and title colors come from fixed resources, but they are applied again
            // whenever the read-state group updates.
            ButtonBindingAdapter.setBackground(this.rootLayout, backgroundDrawable);
            this.dateText.setTextColor(ColorValueInt1);
            this.timeText.setTextColor(ColorValueInt2);
            this.titleText.setTextColor(ColorValueInt);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextBindingAdapter.setText(this.dateText, createdAtTimestampNotificationsTextView);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextBindingAdapter.setText(this.bodyText, descriptionNotification);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextBindingAdapter.setText(this.titleText, titleNotification);
        }
    }

    /**
     * Forwards clicks to the listener last given to wrap; wrap returns null for a null listener,
     * so no empty wrapper is set on the views.
     */
    public static class NotificationClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public NotificationClickListener wrap(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
