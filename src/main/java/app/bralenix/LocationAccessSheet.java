/*
 * Bottom sheet fragment that asks the user for location access and renders through data binding.
 * On attach, the hosting context is cast to ActionListener. Once the sheet is shown, the binding
 * gets this fragment as its click listener. The close button then just dismisses, while the grant
 * button reports action 11 to the host and then dismisses.
 */
package app.bralenix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.binding.ButtonRowBinding2;
import base.BaseFragment;

import app.listener.ActionListener;

import me.codeline.toothpick.R;

public class LocationAccessSheet extends BaseFragment implements View.OnClickListener {
    private ButtonRowBinding2 controller;
    private ActionListener listener;

    public static LocationAccessSheet newInstance() {
        return new LocationAccessSheet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_location_access_bottom_sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The cast throws ClassCastException if the host does not implement ActionListener.
            this.listener = (ActionListener) context;
        }
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSheetShown(View bottomSheet) {
        ((View) bottomSheet.getParent()).setBackgroundColor(Color.TRANSPARENT);
        controller = (ButtonRowBinding2) getBinding();
        controller.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.grant_access:
                // Without a listener a grant tap leaves the sheet open, because dismiss runs only
                // inside this check.
                if (listener != null) {
                    listener.onAction(11, null);
                    dismiss();
                }

                break;
        }
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {

    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }
}
