/*
 * Base for bottom-sheet dialog fragments. It builds a BottomSheetDialog and inflates the subclass
 * layout, either plainly or through data binding. When the dialog is shown, it finds the sheet
 * view, attaches a behavior callback and applies the initial state. The callback forwards slide
 * and state events to the abstract hooks and dismisses the fragment once the sheet is hidden. A
 * shown flag is raised by the show listener and cleared on cancel and dismiss, so isShown tracks
 * the span between showing and closing.
 */
package base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources.ids.SheetIds;
import app.util5.AppSession;

public abstract class BaseFragment extends BottomSheetDialogFragment {

    public AppSession tracker;
    private ViewDataBinding binding;
    /**
     * Selects the callback mode: true dismisses the fragment on STATE_HIDDEN, while false keeps
     * the sheet open by snapping every drag back to expanded.
     */
    private boolean dismissOnHide = true;
    private boolean shown = false;

    public BottomSheetBehavior.BottomSheetCallback createBehaviorCallback() {
        return new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {
                BaseFragment.this.onSlide(view, v);
            }

            @Override
            public void onStateChanged(View view, int i) {
                if (dismissOnHide) {
                    BaseFragment.this.onStateChanged(view, i);
                    // The subclass hook runs first, so it sees STATE_HIDDEN before dismiss is
                    // requested.
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss();
                    }
                } else {
                    // Dragging is cancelled by snapping the sheet back to expanded
                    if (i == BottomSheetBehavior.STATE_DRAGGING) {
                        // In this mode the drag state itself is never passed to onStateChanged.
                        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        BaseFragment.this.onStateChanged(view, i);
                    }
                }
            }
        };
    }

    public abstract int getLayoutId();

    public abstract void onStateChanged(View sheet, int newState);

    public abstract void onSlide(View view, float offset);

    public abstract void onSheetShown(View view);

    public int getInitialState() {
        return BottomSheetBehavior.STATE_EXPANDED;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        shown = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The session singleton is fetched only when the dialog is built, so tracker is null
        // before onCreateDialog runs.
        tracker = AppSession.getInstance();
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                // Back presses go to the activity's back handling instead of the dialog's own
                // cancel, so a back press does not reach onCancel through this dialog.
                requireActivity().onBackPressed();
            }
        };
        dialog.setOnShowListener(dialog1 -> {
            shown = true;
            FrameLayout sheet = ((BottomSheetDialog) dialog1).findViewById(SheetIds.bottomSheet);
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
            if (behavior != null) {
                // The callback is attached before setState, so the move to the initial state is
                // reported through it.
                behavior.setBottomSheetCallback(createBehaviorCallback());
                // Expanded unless a subclass overrides getInitialState.
                behavior.setState(getInitialState());
            }
            onSheetShown(sheet);
        });

        return dialog;
    }

    /**
     * The body is empty, so the superclass setup step is skipped for this dialog.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Do Nothing
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (isDataBindingEnabled()) {
            // The view is inflated with no parent; the returned root becomes the dialog content,
            // and the binding is kept for getBinding.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
            return binding.getRoot();
        } else {
            return View.inflate(getContext(), getLayoutId(), null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getBinding() {
        if (binding == null) {
            throw new NullPointerException("Data binding is null, this might happen if isDataBindingEnabled() returns false. Make sure you override isDataBindingEnabled() and return true");
        } else {
            // The cast is unchecked, and the caller's target type picks B. A mismatched binding
            // class therefore fails with ClassCastException at the caller's assignment, not here.
            return (B) binding;
        }
    }

    public boolean isDataBindingEnabled() {
        return false;
    }

    /**
     * True from the show listener until cancel or dismiss.
     */
    public boolean isShown() {
        return shown;
    }
}
