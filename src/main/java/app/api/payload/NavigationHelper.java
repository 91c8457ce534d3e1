package app.api.payload;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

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
            // A null back stack value counts as empty.
            int backstack = navController.B().getValue()==null?0: ((List) navController.B().getValue()).size();
            // In this state, navigating with more than one back stack entry is skipped and false
            // is returned.
            if (backstack>1) return false;
        }
        navController.navigate(actionId, extras);
        return true;
    }
}
