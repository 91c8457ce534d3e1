/*
 * A bottom sheet with two buttons: send reports action 15 to the host activity through
 * ActionListener and closes the sheet, and close only dismisses it. The click listener is bound
 * only when the sheet is shown.
 */
package ui.sizecolor;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import me.codeline.toothpick.R;

import app.binding.PriceButtonBinding;

import base.BaseFragment;

import app.listener.ActionListener;

public class RequestQuotationSheet extends BaseFragment implements View.OnClickListener {

    private PriceButtonBinding binding;

    /**
     * Filled in onAttach by casting the context, so the host must implement ActionListener.
     */
    private ActionListener listener;

    public static RequestQuotationSheet newInstance() {
        return new RequestQuotationSheet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_request_quotation_bottom_sheet;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null)
            listener = (ActionListener) context;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.send:
                // Without a listener, send neither reports nor dismisses, so the sheet stays open.
                if (listener != null) {
                    listener.onAction(15, null);
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set before the dialog is built, so the sheet uses the bottom-sheet theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {

    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {

    }

    /**
     * Clears the parent container's background, then binds this sheet as the click listener; the
     * buttons do nothing until this runs.
     */
    @Override
    public void onSheetShown(View view) {
        ((View) view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        binding = getBinding();
        binding.setClickListener(this);
    }
}
