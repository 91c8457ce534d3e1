/*
 * Abstract binding for one schedule row: it stores the row's icon, root layout and title, time and
 * status text views. setSchedule is left to a subclass, which maps a Schedule, possibly null, onto
 * them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.schedule.Schedule;

public abstract class ScheduleItemBinding extends ViewDataBinding {
  
  @NonNull
  public final ImageView iconView;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView titleView;
  
  @NonNull
  public final TextView timeView;
  
  @NonNull
  public final TextView statusView;
  
  protected Schedule mSchedule;
  
  protected ScheduleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, ConstraintLayout rootLayout, TextView titleView, TextView timeView,
      TextView statusView) {
    // The base constructor runs before the five view fields are assigned, as Java requires for
    // super calls.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.timeView = timeView;
    this.statusView = statusView;
  }
  
  public abstract void setSchedule(@Nullable Schedule schedule);
}
