/*
 * Binds a user's name, email or contact text, a university badge image and its visibility, and a
 * container click listener. The user and session view model are observed in slots 0 and 1; the
 * click listener is a plain variable. Setters and observer callbacks record changes as bits in
 * mDirtyFlags; executeBindings takes those bits, derives extra local bits from null and true/false
 * outcomes, and rewrites only the views whose inputs changed. User changes (0x1) drive the texts
 * and badge image, view-model changes (0x2, or 0x8 for its property 183) drive badge visibility,
 * 0x4 drives the click listener, and 0x10 refreshes everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.R;

public class UserProfileBinding2 extends UserProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    static {
        // Slots 5 and 6 are found by these ids; slots 0 to 4 are not listed and are filled by
        // mapBindings without them.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.user_image, 5);
        viewIdsToIndex.put(R.id.edit_profile, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    private UserProfileBinding2.ClickListener clickListenerWrapper;
    /**
     * Begins with all bits set, so the binding reports pending work until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsToIndex));
    }
    private UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used by setUser and setViewModel; onFieldChange
        // dispatches on those same slot numbers.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                );
        this.emailText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.container.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x11, 0x14, 0x1a), so it
                // alone refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Every id is rejected, so the three variables are set only through their typed setters.
        return false;
    }

    @Override
    public void setUser(@Nullable me.codeline.toothpick.data.model.user.User User) {
        // Slot 0 observes the user, so its property changes come back through onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable app.session.SessionViewModel ViewModel) {
        // Slot 1 observes the view model so its property changes come back through
        // onChangeUserState.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((me.codeline.toothpick.data.model.user.User) object, fieldId);
            case 1 :
                return onChangeUserState((app.session.SessionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(me.codeline.toothpick.data.model.user.User User, int fieldId) {
        // Only field id 0, a change to the whole user, is handled; notifications for single
        // properties return false and do not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserState(app.session.SessionViewModel ViewModel, int fieldId) {
        // Field id 0 counts as a change to the whole view model (0x2); field 183 sets its own bit
        // 0x8, which only the badge-visibility mask 0x1a includes, so that change leaves the texts
        // and listener alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.codeline.toothpick.data.model.user.User user = mUser;
        android.view.View.OnClickListener clickListener = mClickListener;
        app.session.SessionViewModel viewModel = mViewModel;
        java.lang.String userFullName = null;
        java.lang.String userEmail = null;
        java.lang.String userContact = null;
        java.lang.String userUniversityAvatar = null;
        boolean userFullNameIsNull = false;
        boolean userEmailIsNull = false;
        boolean viewModelIsUniversity = false;
        int viewModelIsUniversityVisibleGone = 0;
        android.view.View.OnClickListener clickListenerPApp = null;
        java.lang.String nameTextValue = null;
        java.lang.String emailTextValue = null;

        // Runs when the user was set, changed or everything was invalidated; a null user leaves
        // name, email and university null.
        if ((dirtyFlags & 0x11L) != 0) {
            me.codeline.toothpick.data.model.user.University userUniversity = null;
            if (user != null) {
                // read user.fullName
                userFullName = user.getFullName();
                // read user.email
                userEmail = user.getEmail();
                // read user.university
                userUniversity = user.getUniversity();
            }
            userFullNameIsNull = userFullName == null;
            userEmailIsNull = userEmail == null;
            // The name and email null checks are recorded as bits; 0x40, set when the email is
            // null, later decides whether the contact is fetched.
            if((dirtyFlags & 0x11L) != 0) {
                if(userFullNameIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(userEmailIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (userUniversity != null) {
                // read user.university.avatar
                userUniversityAvatar = userUniversity.getAvatar();
            }
        }

        // The shared wrapper is created once and re-pointed to the current listener; when the
        // listener is null nothing is wrapped, so the container's listener is cleared below.
        if ((dirtyFlags & 0x14L) != 0 && clickListener != null) {
            if (clickListenerWrapper == null) { clickListenerWrapper = new ClickListener(); }
            clickListenerPApp = clickListenerWrapper.setListener(clickListener);
        }

        // Mask 0x1a covers a new view model (0x2), its property 183 changing (0x8) and full
        // invalidation; a null view model yields false and so GONE.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.isUniversity
                viewModelIsUniversity = viewModel.isUniversity();
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsUniversity) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read viewModel.isUniversity ? View.VISIBLE : View.GONE
            viewModelIsUniversityVisibleGone = ((viewModelIsUniversity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: a user whose email is null and contact is set gets 0x40, so getContact runs and
        // emailText shows the contact; for a user with an email the contact is never read.
        if ((dirtyFlags & 0x40L) != 0 && user != null) {
            // read user.contact, shown when there is no email
            userContact = user.getContact();
        }

        // A null full name, including one from a null user, shows the welcome_guest string read
        // from nameText's resources.
        if ((dirtyFlags & 0x11L) != 0) {
            // read user.fullName != null ? user.fullName : @string/welcome_guest
            nameTextValue = ((userFullNameIsNull) ? (this.nameText.getResources().getString(R.string.welcome_guest)) : (userFullName));
            // read user.email != null ? user.email : user.contact
            emailTextValue = ((userEmailIsNull) ? (userContact) : (userEmail));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // The avatar is rebound on user changes only; whether the badge is visible is decided
            // separately from the view model below.
            adapters.TextBindingAdapter.setText((this.emailText), emailTextValue);
            adapters.TextBindingAdapter.setText((this.nameText), nameTextValue);
            // setValue user.university.avatar
            app.api.payload.ViewBindings.bindImage(this.badgeView, userUniversityAvatar, false, false, 0);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                this.container.setOnClickListener(clickListenerPApp);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // Example: onChangeUserState with field 183 leaves only 0x8, and 0x8 fails the
                // 0x11 and 0x14 tests, so this visibility update is the only view change in that
                // pass.
                this.badgeView.setVisibility(viewModelIsUniversityVisibleGone);
        }
    }
    // Listener Stub Implementations

    public static class ClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public ClickListener setListener(android.view.View.OnClickListener value) {
            this.value = value;
            // Same pattern as the setter's contract: a null listener gives back null, so no
            // wrapper is installed around a missing listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
