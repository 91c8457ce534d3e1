/*
 * Binds a home-list screen to a UserListDetailViewModel and a click listener, and shows or hides
 * the action button, content container and shimmer placeholder by the model's refreshing and
 * editing state. Setters and field-change callbacks record what changed as bits in dirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, and updates
 * only the views whose masks match. Bit 0x1 marks a new or wholly changed model, 0x2 the click
 * listener, 0x4 and 0x8 model fields 160 and 97, and 0x10 a full invalidation. The constructor
 * wires every view before invalidateAll forces the first full bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.form.UserListDetailViewModel;
import me.codeline.toothpick.R;

public class ActivityMainBinding extends HomeListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids that carry no binding tag to fixed slots 13 to 15 in the array that
     * mapBindings fills, so the constructor can read those views by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }
    // views
    private final LinearLayout actionContainer;
    private final CoordinatorLayout coordinator;
    /**
     * Bound price rows, one for each included layout in slots 6 to 12; each is null when its slot
     * holds no view.
     */
    private final ItemPriceBinding include1;
    private final ItemPriceBinding include2;
    private final ItemPriceBinding include3;
    private final ItemPriceBinding include4;
    private final ItemPriceBinding include5;
    private final ItemPriceBinding include6;
    private final ItemPriceBinding include7;

    // OnClickListener
    private ActivityMainBinding.MainClickListener listenerCache;
    // dirty flag
    private long dirtyFlags = -1;
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 16-slot array with the views it finds by tag
        // or through the id map above; the private constructor then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which setViewModel later
        // registers the view model in.
        super(bindingComponent, root, 1
              , (AppBarLayout) bindings[13]
              , (Button) bindings[5]
              , (RecyclerView) bindings[15]
              , (CardView) bindings[1]
              , (LinearLayout) bindings[2]
              , (ShimmerFrameLayout) bindings[3]
              , (Toolbar) bindings[14]
              );
        // Clearing the tag on each bound view removes the binding marker that mapBindings used to
        // find it.
        this.actionButton.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.actionContainer = (LinearLayout) bindings[4];
        this.actionContainer.setTag(null);
        this.include1 = bindings[6] != null ? ItemPriceBinding.bind((View) bindings[6]) : null;
        this.include2 = bindings[7] != null ? ItemPriceBinding.bind((View) bindings[7]) : null;
        this.include3 = bindings[8] != null ? ItemPriceBinding.bind((View) bindings[8]) : null;
        this.include4 = bindings[9] != null ? ItemPriceBinding.bind((View) bindings[9]) : null;
        this.include5 = bindings[10] != null ? ItemPriceBinding.bind((View) bindings[10]) : null;
        this.include6 = bindings[11] != null ? ItemPriceBinding.bind((View) bindings[11]) : null;
        this.include7 = bindings[12] != null ? ItemPriceBinding.bind((View) bindings[12]) : null;
        this.cardView.setTag(null);
        this.container.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x10 lies in the 0x12, 0x1d and 0x19 masks, so
                // the next pass refreshes the listeners, the visibilities and the shimmer
                // together.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including one from a field change that has not
            // been bound yet.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Routes a variable by id: 187 sets the view model and 96 sets the click listener. Any other
     * id returns false, which tells the caller the value was not taken. A value of the wrong type
     * fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (187 == variableId) {
            setViewModel((UserListDetailViewModel) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered view model, is observed; returning true reports the
        // change as relevant.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((UserListDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for the whole object changing and reuses bit 0x1, the same bit as
     * replacing the model. Ids 160 and 97 get their own bits, and any other id is ignored with
     * false.
     */
    private boolean onItemChanged(UserListDetailViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserListDetailViewModel ViewModel) {
        // Registering in slot 0 moves observation from the old model to the new one, so later
        // property changes arrive through onFieldChange; a null model just clears the slot.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 187 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during the bind
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        UserListDetailViewModel viewModel = this.viewModel;

        boolean isRefreshingViewModel = false;
        boolean flag = false;
        ActivityMainBinding.MainClickListener clickListenerMainActivityClickListenerNullCastClickListener = null;
        int contentContainerAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean ViewModelIsRefreshingContentContainerVisibility = false;
        int shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        int actionButtonAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean viewModelIsEditing = false;

        // Mask 0x12 is the listener bit plus invalidation, so the listener is rewired only when it
        // changed or on a full bind.
        if ((dirtyFlags & 0x12L) != 0) {

                // A null listener leaves the wrapper variable null, so both views get a null click
                // listener below. Otherwise the cached wrapper is pointed at the new listener, and
                // views already holding it dispatch to it.
                if (clickListener != null) {
                    clickListenerMainActivityClickListenerNullCastClickListener = listenerCache;
                    if (listenerCache == null) {
                        clickListenerMainActivityClickListenerNullCastClickListener = new ActivityMainBinding.MainClickListener();
                        listenerCache = clickListenerMainActivityClickListenerNullCastClickListener;
                    }
                    clickListenerMainActivityClickListenerNullCastClickListener = clickListenerMainActivityClickListenerNullCastClickListener.wrap(((((android.view.View.OnClickListener)(clickListener)) != null) ? ((android.view.View.OnClickListener)clickListener) :null));
                }
        }
        // With a null model both flags stay false, so the shimmer and the action button show and
        // the content container hides.
        if ((dirtyFlags & 0x1dL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRefreshing()
                    isRefreshingViewModel = viewModel.isRefreshing();
                    // read viewModel.isEditing()
                    viewModelIsEditing = viewModel.isEditing();
                }
            // The bits set in these branch blocks record which way each condition went; of them,
            // only 0x40 (editing) is read again later in this method.
            if((dirtyFlags & 0x1dL) != 0) {
                if(isRefreshingViewModel) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(isRefreshingViewModel) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelIsEditing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // shimmer is shown only while refreshing
                shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE = (((dirtyFlags & 0x19L) != 0 && !isRefreshingViewModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // the button is hidden while refreshing or editing
                flag = isRefreshingViewModel ? true : viewModelIsEditing;
            if((dirtyFlags & 0x1dL) != 0) {
                if(flag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // Example: refreshing false and editing true gives flag true, so the action button
                // is GONE; refreshing and editing both false gives VISIBLE.
                actionButtonAndroidViewViewGONEAndroidViewViewVISIBLE = ((flag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x40 is set only when the editing branch above ran in this pass, so the refreshing
        // state is copied only then; otherwise the value stays false.
        if ((dirtyFlags & 0x40L) != 0) {
                ViewModelIsRefreshingContentContainerVisibility = !isRefreshingViewModel;
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // the content is shown only while editing and not refreshing
                if (!viewModelIsEditing) {
                    ViewModelIsRefreshingContentContainerVisibility = false;
                }
            if((dirtyFlags & 0x1dL) != 0) {
                if(ViewModelIsRefreshingContentContainerVisibility) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // Example: editing true and refreshing false keep the value true, so the container
                // is VISIBLE; editing true and refreshing true give GONE.
                contentContainerAndroidViewViewGONEAndroidViewViewVISIBLE = ((!ViewModelIsRefreshingContentContainerVisibility) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x12L) != 0) {

            this.actionButton.setOnClickListener(clickListenerMainActivityClickListenerNullCastClickListener);
            this.cardView.setOnClickListener(clickListenerMainActivityClickListenerNullCastClickListener);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.actionButton.setVisibility(actionButtonAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.container.setVisibility(contentContainerAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // Mask 0x19 leaves out bit 0x4, so a change to field 160 alone updates the action button
        // and the container but leaves the shimmer as it is.
        if ((dirtyFlags & 0x19L) != 0) {

            this.shimmerLayout.setVisibility(shimmerLayoutAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
    /**
     * Click adapter that forwards to whatever listener wrap last stored. wrap returns null for a
     * null listener, so callers set no listener at all rather than an empty wrapper.
     */
    public static class MainClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;
        public MainClickListener wrap(android.view.View.OnClickListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
