package me.codeline.toothpick;

/**
 * Binding property ids of this module, as the data binding compiler generates them.
 *
 * <p>The binding classes use literal ids in their setters and onFieldChange; those literals do not
 * give one consistent name per id (the same id stands behind differently named setters), so only
 * {@code _all}, the id that means "every property changed", is named here.
 */
public class BR {
  /**
   * 0 is the id a binding reports when all of its properties changed.
   */
  public static final int _all = 0;
}
