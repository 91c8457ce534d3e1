package adapters;

import android.os.Bundle;

import java.util.List;

import app.adapter.BaseListAdapter;

import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.ui.clinic.holder.ClinicHolder;

/**
 * The user's clinics as ClinicHolder rows. In select mode each row shows a check box to pick the
 * clinic; otherwise it shows the edit and remove buttons, unless the list is display only.
 */
public class ClinicListAdapter extends BaseListAdapter<Clinic> {

    private boolean selectMode;
    private final boolean displayOnly;

    /**
     * @param displayOnly rows without edit and remove buttons
     */
    public ClinicListAdapter(List<Clinic> clinics, boolean displayOnly) {
        super(clinics);
        this.displayOnly = displayOnly;
        // Paging is always on for this list, whatever the screen sets.
        enableLoadMore();
    }

    /**
     * Holders read the mode when they are created, so it is set before the first items arrive.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public boolean useHolderClass() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return ClinicHolder.class;
    }

    @Override
    public Bundle getExtras() {
        // Starts from getHolderExtras, which by default makes a fresh bundle per call, so no two
        // holders share one bundle.
        Bundle extras = super.getExtras();
        extras.putBoolean("extra_is_selection_mode", selectMode);
        extras.putBoolean("extra_is_display", displayOnly);
        return extras;
    }
}
