/*
 * Screen shown after an uncaught crash, driven by the CustomActivityOnCrash configuration carried
 * in its launch intent; its restart button either relaunches or closes the app.
 */
package me.codeline.toothpick.ui.crash;

import android.os.Bundle;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import app.base2.ToolbarActivity;
import app.binding.ButtonBinding;

import me.codeline.toothpick.R;

public class CrashActivity extends ToolbarActivity {
    private ButtonBinding binding;

    private void restartApp() {
        // Without a config there is nothing to restart from, so the screen only finishes.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (config == null) {
            finish();
            return;
        }
        // Restarting needs both the restart button enabled and a restart activity configured;
        // otherwise the whole app is closed instead.
        if (config.isShowRestartButton() && (config.getRestartActivityClass() != null)) {
            CustomActivityOnCrash.restartApplication(this, config);
        } else {
            CustomActivityOnCrash.closeApplication(this, config);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_crash;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.restart_app) {
            restartApp();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ButtonBinding) getBinding();
        // The listener lets the layout's restart_app button reach onClick.
        binding.setClickListener(this);
    }
}
