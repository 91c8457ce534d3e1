package me.codeline.library.util.listener;

/**
 * Result of an action started elsewhere (a dialog, a sheet, a list row), identified by its
 * request code; the library's name for app.listener.ActionListener.
 */
public interface ActionListener extends app.listener.ActionListener {
}
