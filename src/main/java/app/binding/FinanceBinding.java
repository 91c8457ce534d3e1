/*
 * Binds a coordinator-layout screen that holds two included finance card bindings, leftView and
 * rightView, inside a linear container. Setters and observable field callbacks OR bits into
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings then takes and clears
 * those bits and pushes only the values they cover. The loading flag picks the leftView subtitle,
 * the click listener goes to both cards, and fixed resources are applied only on a full
 * invalidation. Both cards then run their own pending bindings, and hasPendingBindings counts
 * their work too.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.resources.DrawableResolver;
import me.codeline.toothpick.R;
import promocode.viewmodel.PromoCodeViewModel;

public class FinanceBinding extends ToggleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has four slots. Slot 1, the container, includes two view_finance layouts at
        // slots 2 and 3, which the private constructor passes up as the two card bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"view_finance", "view_finance"}
            , new int[] {2, 3}
            , new int[] {R.layout.view_finance, R.layout.view_finance});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so all work counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x80.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mRoot;
    public FinanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-element array with the root at index 0, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FinanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (FinanceViewBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (FinanceViewBinding) bindings[2]
            );
        setContainedBinding(this.leftView);
        this.container.setTag(null);
        this.mRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setContainedBinding(this.rightView);
        setRootTag(root);
        // Requests the first full bind; the static card content below is only written when bit
        // 0x80 is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit (0x1, 0x2, 0x4) and returns true, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeWalletBanner((FinanceViewBinding) object, fieldId);
            case 1 :
                return onChangeToothpickPlusBanner((FinanceViewBinding) object, fieldId);
            case 2 :
                return onChangeFinanceViewModel((PromoCodeViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated BR constants
    private boolean onChangeWalletBanner(FinanceViewBinding WalletBanner, int fieldId) {
        // Only a whole-object change (fieldId 0) is tracked; any other property id returns false
        // and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToothpickPlusBanner(FinanceViewBinding ToothpickPlusBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFinanceViewModel(PromoCodeViewModel FinanceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        // Bit 0x40 drives the loading-dependent subtitle in executeBindings.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setEmpty(java.lang.Boolean Empty) {
        this.mEmpty = Empty;
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setError(java.lang.Boolean Error) {
        this.mError = Error;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; pending work in either included card alone
        // also returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rightView.hasPendingBindings()) {
            return true;
        }
        if (leftView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 79 and 96 are accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (79 == variableId) {
            setLoading((java.lang.Boolean) variable);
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
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bits with 0x80, which masks 0xc0 and 0x88 both
            // contain, so every section rebinds; both cards are also fully invalidated.
            mDirtyFlags = 0x80L;
        }
        rightView.invalidateAll();
        leftView.invalidateAll();
        requestRebind();
    }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                // Reading and clearing under one lock means a setter racing this pass either lands
                // in this snapshot or leaves a bit for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            android.view.View.OnClickListener clickListener = this.mClickListener;
            java.lang.Boolean loading = this.mLoading;
            java.lang.String toothpickPlusSubtitle = null;
            // 0xc0 is the loading bit 0x40 plus full refresh 0x80. A null loading unboxes to
            // false. For example, true selects the first string resource, while false or null
            // selects the second.
            if ( (dirtyFlags & 0xc0L) != 0) {
                    boolean safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
                if ( (dirtyFlags & 0xc0L) != 0) {
                        dirtyFlags |= safeUnboxLoading ? 0x200L : 0x100L;
                }
                    Resources resources;
                    int subtitleResId;
                    if (safeUnboxLoading){

                        resources = getRoot().getResources();
                        subtitleResId = R.string.button_finance_toothpick_plus_view;
                    }
                    else{

                        resources = getRoot().getResources();
                        subtitleResId = R.string.join_toothpick_plus;
                    }
                    toothpickPlusSubtitle = resources.getString(subtitleResId);
            }
            // Static card content (count, icon, background, title, footer, badge, plus a fixed
            // rightView subtitle) is written only on a full refresh.
            if ( (dirtyFlags & 0x80L) != 0) {
                    this.leftView.setCount(R.id.buttonToothpickPlus);
                    this.leftView.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.bg_bulk_quotes));
                    this.leftView.setBackground(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.ic_bulk_quotes));
                    this.leftView.setTitle(getRoot().getResources().getString(R.string.bulk_quotes));
                    this.leftView.setFooter(getRoot().getResources().getString(R.string.description_finance_bulk));
                    this.leftView.setBadgeCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.purple));
                    this.rightView.setCount(R.id.buttonWallet);
                    this.rightView.setIcon(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.ic_toothpick_wallet_banner));
                    this.rightView.setBackground(DrawableResolver.getDrawable(getRoot().getContext(), R.drawable.ic_wallet));
                    this.rightView.setTitle(getRoot().getResources().getString(R.string.wallet));
                    this.rightView.setFooter(getRoot().getResources().getString(R.string.description_finance_wallet));
                    this.rightView.setSubtitle(getRoot().getResources().getString(R.string.go_to_wallet));
                    this.rightView.setBadgeCount(ViewDataBinding.getColorFromResource(getRoot(), R.color.dark_green));
            }
            // 0x88 is the listener bit 0x8 plus full refresh; the same listener, possibly null,
            // goes to both cards.
            if ( (dirtyFlags & 0x88L) != 0) {
                    this.leftView.setClickListener(clickListener);
                    this.rightView.setClickListener(clickListener);
            }
            // Runs after the static block, so the leftView subtitle always ends up as the
            // loading-dependent string.
            if ( (dirtyFlags & 0xc0L) != 0) {
                    this.leftView.setSubtitle(toothpickPlusSubtitle);
            }
            // Flushes both cards now, so the values pushed above reach their views in this same
            // pass.
            ViewDataBinding.executeBindingsOn(this.rightView);
            ViewDataBinding.executeBindingsOn(this.leftView);
    }
}
