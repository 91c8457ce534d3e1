package app.api.payload;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class NavigationHelper {
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static boolean navigateFromFragment(Fragment fragment, int actionId, Bundle bundle) {
        return navigateInternal(null, fragment, actionId, null, null, bundle);
    }
    public static boolean navigateTo(NavController navController, int actionId) {
        return navigateInternal(navController, null, actionId, null, null, null);
    }
    public static boolean navigateToWithArgs(NavController navController, int actionId, Bundle bundle) {
        return navigateInternal(navController, null, actionId, null, null, bundle);
    }

    public static boolean navigateInternal(NavController navController, Fragment fragment, int actionId, String key, Bundle value, Bundle extras) {
        // When navController is null, fragment must not be null.
        if (navController==null) navController = findNavController(fragment);
        NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
        // The value is stored in the current entry's saved state before navigating, so the entry
        // can read it on return.
        if (key!=null&&backStackEntry!=null) {
            backStackEntry.getSavedStateHandle().set(key, value);
        }
        if (!navController.popBackStack()) {
            // Navigation 2.3.5 has no public back stack list (getBackStack is restricted to the
            // library group). A non-empty back stack holds the graph's entry below the current
            // destination's, so it has more than one entry exactly when there is a current entry.
            // In this state, navigating with more than one back stack entry is skipped and false
            // is returned.
            if (navController.getCurrentBackStackEntry()!=null) return false;
        }
        navController.navigate(actionId, extras);
        return true;
    }
}
