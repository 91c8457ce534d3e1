package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import me.codeline.toothpick.data.model.clinic.ClinicType;

/**
 * Base binding for a clinic type row showing its name inside a container; mClinicType is set
 * through setClinicType, which the subclass implements.
 */
public abstract class ClinicTypeBinding extends ViewDataBinding {
    protected ClinicType mClinicType;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameText;

    protected ClinicTypeBinding(Object component, View view, int fieldCount, LinearLayout container, TextView nameText) {
        super(component, view, fieldCount);
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setClinicType(@Nullable ClinicType clinicType);
}
