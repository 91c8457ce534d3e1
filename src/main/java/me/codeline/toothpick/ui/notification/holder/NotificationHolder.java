package me.codeline.toothpick.ui.notification.holder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.NotificationBinding2;
import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.notification.Notification;

/**
 * A notification row (layout view_notification); a tap on its text or its action label goes to the
 * adapter's item click listener.
 */
public class NotificationHolder extends CLHolder<Notification> {

    private NotificationBinding2 binding;

    public NotificationHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void bindData(Notification item) {
        binding.setNotification(item);
        binding.setClickHandler(this);
    }

    @Override
    public void onHolderCreated(View view) {
        binding = (NotificationBinding2) getDataBinding();
    }
}
