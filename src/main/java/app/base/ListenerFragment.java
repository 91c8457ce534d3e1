/*
 * A base fragment that takes its host context as the ActionListener on attach. It gives subclasses
 * empty page-shown and page-hidden hooks to override.
 */
package app.base;

import android.content.Context;

import base.BaseFragment2;
import app.listener.ActionListener;

public abstract class ListenerFragment extends BaseFragment2 {

    public ActionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the host does not implement ActionListener.
        this.listener = (ActionListener) context;
    }

    public void onPageShown() {

    }

    public void onPageHidden() {

    }



}
