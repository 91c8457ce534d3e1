/*
 * Declares a final class with an empty body and no members of its own.
 */
package app.binding;

public final class UiConstants {}
