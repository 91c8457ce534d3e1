/*
 * Declares a one-text layout for a schedule category: the constructor stores the title text, and a
 * subclass binds the category supplied through setScheduleCategory.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.schedule.ScheduleCategory;

public abstract class ScheduleCategoryBinding extends ViewDataBinding {
  public final TextView titleText;

  protected ScheduleCategory scheduleCategory;

  protected ScheduleCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setScheduleCategory(ScheduleCategory scheduleCategory);
}
