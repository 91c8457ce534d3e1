/*
 * Implemented by parent views that supply the ViewRevealManager RevealAnimator requires.
 */
package ui.reveal;

public interface RevealViewGroup {

  ViewRevealManager getViewRevealManager();

}
