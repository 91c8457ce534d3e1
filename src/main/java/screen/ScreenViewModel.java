package screen;

import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

/**
 * The loading state of a list sheet (installments, countries): while a request runs, the list is
 * hidden and the progress shown.
 */
public class ScreenViewModel extends BaseResultViewModel {

    /**
     * The list is hidden while loading.
     */
    public boolean isHidden() {
        // The flag follows isLoading, so there is no separate hidden flag to reset.
        return isLoading();
    }
}
