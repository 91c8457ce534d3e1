/*
 * Fills a schedule row from a Schedule: executeBindings copies the title, time and status into
 * text views and loads the icon URL into the icon view. setSchedule marks bit 1 and invalidateAll
 * sets bit 4, and mask 5 makes either one rebind all four views together. The Schedule is not
 * registered as an observable, so later changes inside it reach the views only through another
 * setSchedule or invalidateAll call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.api.payload.ViewBindings;
import me.codeline.toothpick.data.model.schedule.Schedule;

public class ScheduleItemBinding2 extends ScheduleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call replaces this value with 4, so the first pass binds
     * every view.
     */
    private long dirtyFlags = -1L;

    public ScheduleItemBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Schedule schedule = this.mSchedule;
        String iconUrl=null;
        String title=null;
        String time=null;
        String status=null;

        long l5 = flags & 5L;

        // A null schedule leaves every value null, and those nulls are still passed to the views,
        // which clears them.
        if(l5 != 0L && schedule != null) {
            title = schedule.getTitle();
            time = schedule.getTime();
            status = schedule.getStatus();
            iconUrl = schedule.getIconUrl();
        }

        if(l5 != 0L) {
            ViewBindings.bindImage(this.iconView, iconUrl, false, false, 0);
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.timeView, time);
            TextBindingAdapter.setText(this.statusView, status);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 103 is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (103 == variableId) {
            setSchedule((Schedule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        // Nothing is observed, so no field change can need a rebind.
        return false;
    }

    @Override
    public void setSchedule(Schedule schedule) {
        this.mSchedule = schedule;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(103);
        super.requestRebind();
    }

    static  {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ScheduleItemBinding2(DataBindingComponent component, View root, Object[] objects) {
        // The 0 means there are no observable fields. The five slots come from mapBindings, with
        // the root at slot 0.
        super(component, root, 0, (ImageView)objects[1], (ConstraintLayout)objects[0], (TextView)objects[3], (TextView)objects[2], (TextView)objects[4]);

        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }
}
