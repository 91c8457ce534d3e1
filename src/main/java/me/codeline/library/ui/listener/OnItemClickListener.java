package me.codeline.library.ui.listener;

/**
 * Same callback as me.codeline.library.util.listener.OnItemClickListener.
 */
public interface OnItemClickListener extends me.codeline.library.util.listener.OnItemClickListener {
}
