/*
 * Lets an item name the holder class that displays it.
 */
package home.ads;

public interface HolderTyped {
    Class getHolderClass();
}
