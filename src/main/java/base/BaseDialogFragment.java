package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose content is the data-binding layout getLayoutId names; subclasses read the
 * binding with getContentView and receive taps on views bound to it as their click listener. A
 * full-screen dialog fills the window instead of floating.
 */
public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    private ViewDataBinding contentView;

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the fragment returns the root and the framework
        // attaches it.
        contentView = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return contentView.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The size is set in onStart because the dialog's window exists only by then. Without a
        // dialog or window, nothing is resized.
        if (isFullScreen() && dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Empty so that subclasses override it only when their layout binds clicks to this listener.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * The binding of the fragment's layout; null before onCreateView.
     */
    @SuppressWarnings("unchecked")
    public <B extends ViewDataBinding> B getContentView() {
        return (B) contentView;
    }
}
