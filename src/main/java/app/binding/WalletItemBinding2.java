/*
 * Binds a wallet card to a WalletEntity and a click listener. The wallet is never registered for
 * observation (local field count 0, and onFieldChange always returns false), so changes inside an
 * entity appear only after setWallet or invalidateAll. executeBindings derives every view value
 * from three wallet inputs: contact, valueVisible and status. It ORs branch bits into its local
 * copy of the flags so later steps know which status cases apply. All card views are written when
 * the wallet or everything is dirty, and the title listener when the listener or everything is
 * dirty.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.wallet.WalletEntity;

public class WalletItemBinding2 extends WalletItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two container layouts need an id lookup; they go into slots 8 and 9 of the 10-slot
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_title, 8);
        sViewsWithIds.put(R.id.container_description, 9);
    }
    // views
    @NonNull
    private final CardView cardView;

    /**
     * Bits: 0x1 click listener, 0x2 wallet, 0x4 invalidateAll. Higher bits exist only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;

    public WalletItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots into the superclass view fields and keeps the CardView root from slot
     * 0 here. Clearing tags and calling invalidateAll prepare the first full bind.
     */
    private WalletItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.balanceView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Returns false for ids other than 96 and 188, so the caller knows this layout lacks that
     * variable. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (188 == variableId) {
            setWallet((WalletEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    /**
     * There is no updateRegistration here, so only this call or invalidateAll marks the wallet
     * dirty.
     */
    @Override
    public void setWallet(@Nullable WalletEntity wallet) {
        this.mWallet = wallet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a change made during this pass trigger
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        WalletEntity wallet = this.mWallet;
        // gone holds View.GONE. rejected starts at 1 and is cleared later only when the status
        // differs from REJECTED.
        int gone = 8;
        java.lang.String noText = null;
        int rejected = 1;
        long walletDirtyFlags = dirtyFlags & 0x6L;
        int walletStatus;
        Drawable rootLayoutDrawable;
        Drawable iconViewDrawable;
        int unregistered;
        int signed;
        int registered;
        int valueViewVisibility;
        java.lang.String titleViewText;
        java.lang.String footerViewText;
        int pending;
        // Runs when the wallet or everything is dirty (0x6). A null wallet reads as status 0, not
        // a contact, with the value hidden.
        if (walletDirtyFlags != 0) {
            int pendingStatus = WalletEntity.Status.PENDING.getValue();
            int registeredStatus = WalletEntity.Status.REGISTERED.getValue();
            int unregisteredStatus = WalletEntity.Status.UN_REGISTERED.getValue();
            int signedStatus = WalletEntity.Status.SIGNED.getValue();
            boolean walletContact;
            boolean walletValueVisible;
            if (wallet != null) {
                // read wallet.contact
                walletContact = wallet.isContact();
                // read wallet.status
                walletStatus = wallet.getStatus();
                walletValueVisible = wallet.isValueVisible();
            } else {
                walletStatus = 0;
                walletValueVisible = false;
                walletContact = false;
            }
            if (walletDirtyFlags != 0) {
                if (walletContact) {
                    dirtyFlags |= 0x10L | 0x400L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8L | 0x200L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= walletValueVisible ? 0x4000000L : 0x2000000L;
            }
            // Contact wallets get the contact footer text, background and icon; every other wallet
            // gets the default literal and drawables.
            footerViewText = walletContact ? "Contact" : "Acme Wallet";
            rootLayoutDrawable = walletContact ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.ic_wallet_contact)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.ic_wallet_tp);
            iconViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(),
                    walletContact ? R.drawable.ic_contact_icon : R.drawable.ic_toothpick_wallet_icon);
            // Each flag is 1 when the status equals that enum value and 0 otherwise. These flags
            // steer the branch bits set below.
            pending = walletStatus == pendingStatus ? 1 : 0;
            unregistered = walletStatus == unregisteredStatus ? 1 : 0;
            signed = walletStatus == signedStatus ? 1 : 0;
            registered = walletStatus == registeredStatus ? 1 : 0;
            valueViewVisibility = walletValueVisible ? 0 : 8;
            if ((dirtyFlags & 0x80L) != 0) {
                if (pending != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (pending != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // 0x800 marks a wallet that is not unregistered, which later enables the INVALID_INFO
            // check.
            if ((dirtyFlags & 0x6L) != 0) {
                if (unregistered != 0) {
                    dirtyFlags |= 0x1000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800L | 0x800000000L;
                }
            }
            // 0x80000000 marks an unsigned wallet and gates the REJECTED comparison and the ON
            // HOLD text further down.
            if ((dirtyFlags & 0x6L) != 0) {
                if (signed != 0) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (registered != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= registered != 0 ? 0x100000L : 0x80000L;
            }
            // Seen only when the unregistered or invalid-info case makes titleView visible.
            titleViewText = unregistered != 0 ? "Register Now" : "Update Information";
        } else {
            rootLayoutDrawable = null;
            iconViewDrawable = null;
            titleViewText = null;
            footerViewText = null;
            pending = 0;
            registered = 0;
            walletStatus = 0;
            valueViewVisibility = 0;
            unregistered = 0;
            signed = 0;
        }

        long notSignedFlags = dirtyFlags & 0x80000000L;
        int rejectedStatus;
        if (notSignedFlags != 0) {
            rejectedStatus = WalletEntity.Status.REJECTED.getValue();
        } else {
            rejectedStatus = 0;
        }
        int invalidInfoStatus = (dirtyFlags & 0x800L) != 0 ? WalletEntity.Status.INVALID_INFO.getValue() : 0;
        int invalidInfo;
        int walletRejected;
        if ((dirtyFlags & 0x80000800L) != 0) {
            if (wallet != null) {
                walletStatus = wallet.getStatus();
            }
            // Only unsigned wallets are compared with REJECTED. 0x4000 records rejected and 0x2000
            // not rejected, and 0x2000 in turn enables the registered and pending text steps.
            if (notSignedFlags != 0) {
                walletRejected = walletStatus == rejectedStatus ? 1 : 0;
                if (notSignedFlags != 0) {
                    if (walletRejected != 0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x200000000L) != 0) {
                    if (walletRejected != 0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                walletRejected = 0;
            }
            // Invalid info counts only for a wallet that is not unregistered.
            if ((dirtyFlags & 0x800L) != 0 && walletStatus == invalidInfoStatus) {
                invalidInfo = 1;
            } else {
                invalidInfo = 0;
            }
        } else {
            invalidInfo = 0;
            walletRejected = 0;
        }

        long registerDirtyFlags = dirtyFlags & 0x6L;
        int labelViewVisibility;
        int titleViewVisibility;
        if (registerDirtyFlags != 0) {
            // Unregistered is folded into invalidInfo, so both states show the title prompt and
            // hide the label. invalidInfo 1 gives titleView VISIBLE and labelView GONE.
            if (unregistered != 0) {
                invalidInfo = 1;
            }
            if (registerDirtyFlags != 0) {
                if (invalidInfo != 0) {
                    dirtyFlags |= 0x40L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x20000000L;
                }
            }
            labelViewVisibility = invalidInfo != 0 ? 8 : 0;
            titleViewVisibility = invalidInfo != 0 ? 0 : 8;
        } else {
            titleViewVisibility = 0;
            labelViewVisibility = 0;
        }

        // Runs only for unsigned, non-rejected wallets. REGISTERED sets 0x100 and any other status
        // 0x80, which enables the pending text step.
        long notRejectedFlags = dirtyFlags & 0x2000L;
        if (notRejectedFlags != 0) {
            int registeredStatus = WalletEntity.Status.REGISTERED.getValue();
            if (wallet != null) {
                walletStatus = wallet.getStatus();
            }
            registered = walletStatus == registeredStatus ? 1 : 0;
            if (notRejectedFlags != 0) {
                if (registered != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= registered != 0 ? 0x100000L : 0x80000L;
            }
        }

        long notRegisteredFlags = dirtyFlags & 0x80L;
        java.lang.String statusText;
        if (notRegisteredFlags != 0) {
            pending = walletStatus == WalletEntity.Status.PENDING.getValue() ? 1 : 0;
            if (notRegisteredFlags != 0) {
                if (pending != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (pending != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // For an unsigned, non-rejected wallet that is not REGISTERED, PENDING gives PENDING
            // APPROVAL and any other status gives UNKNOWN.
            statusText = pending != 0 ? "PENDING APPROVAL" : "UNKNOWN";
        } else {
            statusText = null;
        }

        long balanceDirtyFlags = dirtyFlags & 0x6L;
        int balanceViewVisibility;
        if (balanceDirtyFlags != 0) {
            // The balance is visible for REGISTERED or SIGNED and GONE for every other status.
            int registeredOrSigned = registered != 0 ? 1 : signed;
            if (balanceDirtyFlags != 0) {
                dirtyFlags |= registeredOrSigned != 0 ? 0x10000L : 0x8000L;
            }
            balanceViewVisibility = registeredOrSigned != 0 ? 0 : gone;
        } else {
            balanceViewVisibility = 0;
        }
        // A registered wallet in that unsigned, non-rejected case gets AWAITING SIGNATURE. Without
        // 0x2000 the text is cleared, so signed and rejected wallets start from null here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (registered != 0) {
                statusText = "AWAITING SIGNATURE";
            }
        } else {
            statusText = null;
        }

        long highlightDirtyFlags = dirtyFlags & 0x6L;
        int highlighted;
        if (highlightDirtyFlags != 0) {
            // Pending or registered wallets are highlighted and get the star_yellow label colour.
            // Others set 0x200000000 and use statusColor.
            highlighted = pending != 0 ? 1 : registered;
            if (highlightDirtyFlags != 0) {
                if (highlighted != 0) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            highlighted = 0;
        }

        int statusColor;
        // A non-highlighted wallet picks red for REJECTED and main_dark_light otherwise. For a
        // highlighted one, rejected falls back to walletRejected and statusColor stays 0, which
        // the yellow then overrides.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (walletStatus != WalletEntity.Status.REJECTED.getValue()) {
                rejected = 0;
            }
            if ((dirtyFlags & 0x80000000L) != 0) {
                if (rejected != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (rejected != 0) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            statusColor = ViewDataBinding.getColorFromResource(labelView, rejected != 0 ? R.color.red : R.color.main_dark_light);
        } else {
            rejected = walletRejected;
            statusColor = 0;
        }
        // An unsigned rejected wallet reads ON HOLD. A signed wallet gets null here, but its label
        // text is replaced just below.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (rejected != 0) {
                statusText = "ON HOLD";
            }
        } else {
            statusText = null;
        }

        long bindDirtyFlags = dirtyFlags & 0x6L;
        int labelViewTextColor = bindDirtyFlags != 0
                ? highlighted != 0 ? ViewDataBinding.getColorFromResource(labelView, R.color.star_yellow) : statusColor
                : 0;
        // Worked example: REJECTED gives ON HOLD in red and PENDING gives PENDING APPROVAL in
        // yellow, both with the balance hidden. REGISTERED gives AWAITING SIGNATURE in yellow and
        // SIGNED gives AVAILABLE BALANCE in main_dark_light, both with the balance shown.
        java.lang.String labelViewText = bindDirtyFlags != 0 ? signed != 0 ? "AVAILABLE BALANCE" : statusText : noText;
        // batch finished
        if (bindDirtyFlags != 0) {
            // Every card view is written together whenever the wallet or everything is dirty.
            // bindWalletStatus receives the whole entity, including null.
            this.balanceView.setVisibility(balanceViewVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewText);
            this.titleView.setVisibility(titleViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, labelViewText);
            this.labelView.setTextColor(labelViewTextColor);
            this.labelView.setVisibility(labelViewVisibility);
            ViewBindings.bindWalletStatus(this.valueView, wallet);
            this.valueView.setVisibility(valueViewVisibility);
            ViewBindings.bindDrawable(this.iconView, iconViewDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footerViewText);
        }
        // 0x5 covers the listener or invalidateAll. The listener is set directly on titleView
        // alone, with no wrapper.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }
}
