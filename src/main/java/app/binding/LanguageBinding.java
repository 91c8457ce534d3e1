/*
 * Wires a click handler to the image view of a language list layout; the recycler view and the
 * title container are only looked up. No variables can be set through setVariable, and
 * executeBindings reads the inherited clickHandler field as it stands when the pass runs. The
 * constructor's invalidateAll sets bit 0x2, so the first pass always sets the image's listener, to
 * null when no handler is stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.codeline.toothpick.R;

public class LanguageBinding extends ImageListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.language_recycler, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private LanguageClickForwarder clickForwarder;

    /**
     * Bit 0x2 marks a full invalidation; the pass reacts to any bit in mask 0x3.
     */
    private long dirtyFlags = -1L;
    public LanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root layout in slot 0, the image in slot 1, and the two views looked up
        // by id in slots 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
        );
        this.imageView.setTag(null);
        // Slot 0 is the layout root. The superclass constructor does not take it, so it is held
        // here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, so the generic binding path never stores a value here.
     */
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        LanguageBinding.LanguageClickForwarder clickHandlerForwarder = null;

        // The forwarder is created on the first pass that has a handler, then reused.
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            LanguageBinding.LanguageClickForwarder forwarder = this.clickForwarder;
            if (forwarder == null) {
                forwarder = new LanguageBinding.LanguageClickForwarder();
                this.clickForwarder = forwarder;
            }
            // setValue returns null for a null handler, so the image's listener below is cleared
            // in that case.
            clickHandlerForwarder = forwarder.setValue(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(clickHandlerForwarder);
        }
    }
    /**
     * Repointed at the current handler on each pass; onClick passes the clicked view on to that
     * handler.
     */
    public static class LanguageClickForwarder implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;

        public LanguageClickForwarder setValue(View.OnClickListener value){
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
