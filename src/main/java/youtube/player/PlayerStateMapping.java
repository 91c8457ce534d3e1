/*
 * A final class with no members, so it holds no state and defines no behaviour.
 */
package youtube.player;

public final class PlayerStateMapping {
}
