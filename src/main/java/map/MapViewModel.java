package map;

import me.codeline.toothpick.data.model.clinic.Clinic;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The map screen where a clinic's location is pinned: the clinic being placed, the request the
 * screen was opened with (222 edits an existing clinic, other values add one), and whether the
 * pinned address is being looked up.
 */
public class MapViewModel extends BaseResultViewModel {
    private Clinic clinic;
    /**
     * -1 until setType runs; it counts as adding, since only 222 means editing.
     */
    private int type = -1;
    private boolean processing;

    public Clinic getClinic() {
        return clinic;
    }

    public void setClinic(Clinic clinic) {
        this.clinic = clinic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The screen moves the location of an existing clinic.
     */
    public boolean isEditing() {
        return type == 222;
    }

    public boolean isProcessing() {
        return processing;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
        // Only processing notifies bindings; changes to clinic and type are not pushed to the
        // layout.
        notifyPropertyChanged(98);
    }
}
