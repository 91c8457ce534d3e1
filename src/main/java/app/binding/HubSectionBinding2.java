/*
 * Binds a HubSection to a card showing an icon, a title and a notification-count text, and hides
 * that count unless the section is a notification section with a non-zero count. Views come from
 * mapBindings over five slots, with the relative layout found by its id at slot 4. setSection and
 * observable change callbacks mark dirty bits and request a rebind. executeBindings snapshots and
 * clears the bits under the lock, derives the count string and its visibility, then writes all
 * four view properties together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.hub.HubSection;

public class HubSectionBinding2 extends HubSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Registers the id-only view so that mapBindings places it at index 4, where the constructor
    // hands it to the base class as the RelativeLayout.
    sViewsWithIds.put(R.id.relative_layout, 4);
  }
  private final ConstraintLayout root;

  private final ImageView icon;

  private final TextView title;

  private long dirtyFlags = -1L;

  public HubSectionBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HubSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[4]
        );
    this.titleText.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.title = (TextView) bindings[3];
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate bit; it falls inside the 0x5 mask checked in
        // executeBindings, so every value is recomputed on the next pass.
        dirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (103 == variableId) {
      setSection((HubSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSection((HubSection) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    boolean sectionHubTypeNOTIFICATIONJavaLangBooleantrue = false;
    int sectionHubTypeNOTIFICATIONViewGONEVISIBLE = 0;
    HubSection.HubType sectionHubType = null;
    int sectionGetImageResource = 0;
    HubSection section = this.section;
    int sectionGetNotificationCount = 0;
    String sectionGetNotificationCountString = null;
    String sectionTitle = null;

    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

    // With a null section the defaults stay: image resource 0, count 0 (shown as the string "0"),
    // a null title and a null hub type, which compares as not NOTIFICATION and so hides the count.
    if ((dirtyFlags & 0x5L) != 0) {

        if (section != null) {
            // read section.getImageResource()
            sectionGetImageResource = section.getImageResource();
            // read section.getNotificationCount()
            sectionGetNotificationCount = section.getNotificationCount();
            // read section.getTitle()
            sectionTitle = section.getTitle();
            // read section.getHubType()
            sectionHubType = section.getHubType();
        }

        // read String.valueOf(section.getNotificationCount())
        sectionGetNotificationCountString = String.valueOf(sectionGetNotificationCount);

        // read !(section.getHubType() == HubType.NOTIFICATION)
        sectionHubTypeNOTIFICATIONJavaLangBooleantrue = sectionHubType != HubSection.HubType.NOTIFICATION;
        if(sectionHubTypeNOTIFICATIONJavaLangBooleantrue) {
                // Bits 0x10 and 0x8 record which side of the type test was taken; only 0x8 is read
                // again, in the countHidden test below.
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    // the count is shown only for notification sections with a non-zero count
    boolean countHidden = (dirtyFlags & 0x8L) != 0 && sectionGetNotificationCount == 0;
    // Trace: a NOTIFICATION section with count 3 leaves countHidden false, so visibility stays 0
    // (View.VISIBLE) and the text reads "3". A count of 0, or any other hub type, gives View.GONE.
    if ((dirtyFlags & 0x5L) != 0) {
        if (sectionHubTypeNOTIFICATIONJavaLangBooleantrue) {
            countHidden = true;
        }
        if (countHidden) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
        if (countHidden) {
            sectionHubTypeNOTIFICATIONViewGONEVISIBLE = View.GONE;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // The count string is written even when the view is hidden, so the text is already current
        // whenever visibility switches back.
        TextBindingAdapter.setText(this.titleText, sectionGetNotificationCountString);
        this.titleText.setVisibility(sectionHubTypeNOTIFICATIONViewGONEVISIBLE);
        ViewBindings.bindResource(this.icon, sectionGetImageResource);
        TextBindingAdapter.setText(this.title, sectionTitle);
    }
  }

  @Override
  public void setSection(HubSection section) {
    // Observes the section as local field 0; notifyPropertyChanged(103) uses the same id that
    // setVariable accepts for this property.
    updateRegistration(0, section);
    this.section = section;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  private boolean onChangeSection(HubSection section, int fieldId) {
    // Any field id other than 0 is ignored and reports that no rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
