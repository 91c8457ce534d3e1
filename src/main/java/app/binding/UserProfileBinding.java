/*
 * Abstract binding for a user profile row: it holds final references to the avatar, badge and icon
 * images, the name and email texts and the container, and declares setters for the user, a session
 * view model and a click listener, implemented in a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.session.SessionViewModel;
import me.codeline.toothpick.data.model.user.User;

public abstract class UserProfileBinding extends ViewDataBinding {
    protected User mUser;
    protected SessionViewModel mViewModel;
    protected View.OnClickListener mClickListener;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameText;
    public final TextView emailText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView badgeView;
    public final ImageView iconView;

    public abstract void setUser(User user);

    public abstract void setViewModel(SessionViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The six views are assigned in parameter order; the three bound variables stay null until
     * their setters are called.
     */
    protected UserProfileBinding(Object component, View view, int fieldCount, ImageView avatarView, TextView nameText, TextView emailText, LinearLayout container, ImageView badgeView, ImageView iconView) {
        super(component, view, fieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.emailText = emailText;
        this.container = container;
        this.badgeView = badgeView;
        this.iconView = iconView;
    }
}
