/*
 * Declares the views of a media player's controls layout: play and fullscreen buttons, a
 * thumbnail, title and time texts, a time bar, a row of controls and two layout barriers. The
 * constructor stores what it receives and wires nothing. The protected click listener has no
 * setter in this class, so a subclass assigns it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  public final Barrier bottomBarrier;

  public final ImageButton fullscreenButton;

  public final LinearLayout controlsLayout;

  public final ImageButton playButton;

  public final ImageView thumbnail;

  public final TextView timeText;

  public final DefaultTimeBar timeBar;

  public final TextView titleText;

  public final Barrier topBarrier;

  protected View.OnClickListener clickListener;

  /**
   * Parameters follow a different order from the fields. Same-typed pairs (two barriers, two image
   * buttons, two texts) must not be swapped, since the compiler cannot catch it.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, Barrier topBarrier, TextView timeText, ImageView thumbnail,
      ImageButton playButton, ImageButton fullscreenButton, TextView titleText,
      DefaultTimeBar timeBar, LinearLayout controlsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.topBarrier = topBarrier;
    this.timeText = timeText;
    this.thumbnail = thumbnail;
    this.playButton = playButton;
    this.fullscreenButton = fullscreenButton;
    this.titleText = titleText;
    this.timeBar = timeBar;
    this.controlsLayout = controlsLayout;
  }
}
