/*
 * Holds the one supplier chosen on a screen so that code sharing this view model can read it back.
 * The value is null until the setter is called, and each call replaces it.
 */
package app.viewmodel2;

import me.codeline.toothpick.data.model.supplier.Supplier;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class SelectedSupplierViewModel extends BaseResultViewModel {
    private Supplier selectedSupplier;

    public void setSelectedSupplier(Supplier selectedSupplier) {
        this.selectedSupplier = selectedSupplier;
    }

    public Supplier getSelectedSupplier() {
        return selectedSupplier;
    }
}
