package me.codeline.library.ui.listener;

/**
 * Implemented by an activity so its fragments can report an event (id) with optional data.
 */
public interface OnFragmentInteractionListener {
    /**
     * Each fragment and its activity agree on what id means and on the type of data.
     */
    void onFragmentInteraction(int id, Object data);
}
