/*
 * Binds a ticket row's title text to a Ticket, which is passed in through setTicket or variable
 * 103. No observable slot is registered, so only replacing the ticket marks the binding dirty, and
 * changes inside the same Ticket object do not refresh the title. Bit 0x1 marks a new ticket and
 * 0x2 a full invalidation; either one makes executeBindings read and set the title again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.ticket.Ticket;

public class TicketItemBinding extends TicketEventHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The untagged label and arrow views go to slots 2 and 3 of the four-slot array; slots 0 and 1
     * hold the tagged root layout and the title.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    // views
    private final ConstraintLayout mRootTag;

    // dirty flag
    private long dirtyFlags = -1;
    public TicketItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TicketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there is no observable slot, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
              , (AppCompatImageView) bindings[3]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              );
        this.mRootTag = (ConstraintLayout) bindings[0];
        this.mRootTag.setTag(null);
        this.titleText.setTag(null);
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
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (103 == variableId) {
            setTicket((Ticket) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTicket(Ticket ticket) {
        // There is no updateRegistration call, so the binding never observes the ticket itself.
        this.ticket = ticket;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ticket ticket = this.ticket;

        java.lang.String titleTicket = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null ticket leaves the title null, and that null is still passed on to the
                // text adapter.
                if (ticket != null) {
                    // read ticket.getTitle()
                    titleTicket = ticket.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.titleText, titleTicket);
        }
    }
}
