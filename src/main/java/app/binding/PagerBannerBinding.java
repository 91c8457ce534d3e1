/*
 * Exposes a banner layout made of a paging widget, its page indicator, a banner image and a
 * shimmering action button, and stores a click listener that a concrete subclass applies. The
 * listener is the only bindable value declared here.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.rd.PageIndicatorView;
import com.romainpiel.shimmer.ShimmerButton;

import me.codeline.library.pager.widget.CLPager;

public abstract class PagerBannerBinding extends ViewDataBinding {
  public final PageIndicatorView indicator;

  public final ShimmerButton actionButton;

  public final ImageView bannerImage;

  public final CLPager pager;

  protected View.OnClickListener mClickListener;

  protected PagerBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView indicator, ShimmerButton actionButton, ImageView bannerImage, CLPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.pager = pager;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
