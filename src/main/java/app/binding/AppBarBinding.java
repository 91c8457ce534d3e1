/*
 * Binds a coordinator-layout screen holding an app bar, toolbar, progress bar, action button and
 * list to two variables: a click listener for the action button and an ArticleListViewModel. The
 * model's refreshing state decides whether the progress bar is shown. Setters and model change
 * callbacks record what changed as bits in mDirtyFlags under the instance lock and ask for a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * whose bits are set. The constructor ends with invalidateAll so the first pass binds everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.article.ArticleListViewModel;
import me.codeline.toothpick.R;

public class AppBarBinding extends ToolbarListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views located by id (slots 3 to 6). The
     * root, progress bar and action button fill slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout mboundView0;
    /**
     * Wrapper installed on the action button. It is created on the first pass that has a non-null
     * listener and reused on later passes.
     */
    private OnClickListenerImpl clickListenerHolder;
    /**
     * Bit 0x1 means the model was replaced or reported a whole-object change, 0x2 the click
     * listener changed, 0x4 model field 97 changed and 0x8 a full invalidation. It starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(io.sentry.android.R.id.title, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    public AppBarBinding(DataBindingComponent component, View root) {
        // The count 7 sizes the bindings array to reach the highest slot index, 6.
        this(component, root, mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
            , (AppBarLayout) bindings[3]
            , (AppCompatButton) bindings[2]
            , (ProgressBar) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (Toolbar) bindings[4]
            );
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0. It returns true for the two field ids this layout
     * reads, so changes to other fields cause no rebind. fieldId 0 sets the same bit as replacing
     * the model.
     */
    private boolean onChangeState(ArticleListViewModel state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under one lock, so a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        ArticleListViewModel ratingModel = this.mRatingModel;
        OnClickListenerImpl clickListenerOnClickAndroidViewViewOnClickListener = null;
        boolean ratingModelRefresh = false;
        int ratingModelRefreshViewVISIBLEViewGONE = 0;

        // 0xa is the listener bit 0x2 plus the invalidate bit 0x8. With a null listener the holder
        // is left alone and the button receives null, which removes any earlier listener.
        if ((dirtyFlags & 0xaL) != 0) {
            if (clickListener != null) {
                // read clickListener::onClick
                clickListenerOnClickAndroidViewViewOnClickListener = (clickListenerHolder == null) ? (clickListenerHolder = new AppBarBinding.OnClickListenerImpl()) : clickListenerHolder;
            clickListenerOnClickAndroidViewViewOnClickListener = clickListenerOnClickAndroidViewViewOnClickListener.setListener(clickListener);
            }
        }
        // 0xd covers model changed (0x1), field 97 (0x4) and invalidate (0x8). A null model leaves
        // ratingModelRefresh false, so the bar ends up GONE. Example: after only setClickListener
        // the flags are 0x2, so this block and the progress bar update are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (ratingModel != null) {
                // read ratingModel.refresh
                ratingModelRefresh = ratingModel.isRefreshing();
            }
        if((dirtyFlags & 0xdL) != 0) {
            if(ratingModelRefresh) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            ratingModelRefreshViewVISIBLEViewGONE = ((ratingModelRefresh) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.actionButton.setOnClickListener(clickListenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(ratingModelRefreshViewVISIBLEViewGONE);
        }
    }
    /**
     * Forwards clicks to the listener stored last. One instance is kept per binding and re-pointed
     * on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener listener;
        /**
         * Returns null for a null listener, so a caller can clear the view's listener instead of
         * installing a wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setListener(View.OnClickListener listener){
            this.listener = listener;
            return listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id and returns false for any other id, so the caller knows the value
     * was not taken. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (187 == variableId) {
            setRatingModel((ArticleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, registered by setRatingModel.
        switch (localFieldId) {
            case 0 :
                return onChangeState((ArticleListViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setRatingModel(ArticleListViewModel ratingModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so this model's
        // later changes reach onFieldChange. A null model just drops the registration.
        updateRegistration(0, ratingModel);
        this.mRatingModel = ratingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
}
