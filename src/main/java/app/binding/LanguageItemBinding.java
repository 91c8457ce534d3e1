/*
 * Shows a Language as one radio button with its name and check state, and forwards the radio's
 * clicks to a listener supplied from outside. Bits in dirtyFlags are 0x1 when the language is
 * replaced or reports field 0, 0x2 when the click listener is replaced, 0x4 for field 32 and 0x8
 * for a full refresh. executeBindings rewrites only the parts whose bits are set: check state,
 * label text and click wrapper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import me.codeline.toothpick.data.model.language.Language;

public class LanguageItemBinding extends LanguageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private app.binding.LanguageItemBinding.LanguageClickListener clickListenerWrapper;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long dirtyFlags = -1;

    public LanguageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private LanguageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the 2-slot array is the root layout and slot 1 is the radio; the 1 passed here
        // is the single observed field slot, used by setLanguage.
        super(bindingComponent, root, 1
                , (android.widget.RadioButton) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radio.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        // Sets 0x2 so the next pass points the reused wrapper at this listener, or clears it when
        // the listener is null.
        this.mClickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLanguage(Language language) {
        // Observation moves to the new language, so its check changes set bit 0x4.
        updateRegistration(0, language);
        this.mLanguage = language;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask in executeBindings, so a full refresh rewrites the check
            // state, the text and the listener.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLanguage((Language) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLanguage(Language LanguageLanguage, int fieldId) {
        // Field 0 refreshes everything tied to the language through bit 0x1. Field 32 marks only
        // 0x4, which updates the check state but not the label. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String localLanguageName = null;
        Language localLanguage = mLanguage;
        android.view.View.OnClickListener clickListenerAndroidViewViewOnClickListener388501570 = mClickListener;
        boolean localLanguageCheck = false;
        android.view.View.OnClickListener localLanguageClickListenerWrapper = null;
        // 0xd is 0x1 | 0x4 | 0x8. The name is read only under 0x9, so a check-only change (0x4)
        // leaves it null, and the text write below is skipped by the same mask.
        if ((dirtyFlags & 0xdL) != 0) {
            if (localLanguage != null) {
                // read language.check
                localLanguageCheck = localLanguage.isCheck();
            }
            if ((dirtyFlags & 0x9L) != 0 && localLanguage != null) {
                // read language.name
                localLanguageName = localLanguage.getName();
            }
        }
        // 0xa joins the listener bit and the full-refresh bit. For example, setClickListener(null)
        // gives 0x2; the null check fails, so the local stays null and the radio's click listener
        // is removed. A non-null listener is placed in the one wrapper, created on first use.
        if ((dirtyFlags & 0xaL) != 0 && clickListenerAndroidViewViewOnClickListener388501570 != null) {
            // read clickListenerWrapper
            app.binding.LanguageItemBinding.LanguageClickListener clickListenerWrapperClickListener = clickListenerWrapper;
            if (clickListenerWrapperClickListener == null) {
                clickListenerWrapperClickListener = new LanguageClickListener();
                clickListenerWrapper = clickListenerWrapperClickListener;
            }
            localLanguageClickListenerWrapper = clickListenerWrapperClickListener.setListener(clickListenerAndroidViewViewOnClickListener388501570);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The check state and the label both go to the same radio, which shows the language
            // name as its text.
            CheckedBindingAdapter.setChecked(this.radio, localLanguageCheck);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.radio.setOnClickListener(localLanguageClickListenerWrapper);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.radio, localLanguageName);
        }
    }
    // Listener Stub Implementations
    public static class LanguageClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the listener to call, letting the radio keep one wrapper object while the target
         * is replaced.
         */
        private android.view.View.OnClickListener listener;
        public app.binding.LanguageItemBinding.LanguageClickListener setListener(
                android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Null for a null listener, so the binding can pass the result straight to
            // setOnClickListener.
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls the stored listener directly; the binding attaches this wrapper only after
            // setListener received a non-null listener.
            this.listener.onClick(arg0);
        }
    }
}
