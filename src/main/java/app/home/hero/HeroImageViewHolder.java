/*
 * Slider view holder that pushes a HeroImage and a click listener into the slide's data-binding
 * layout.
 */
package app.home.hero;

import android.view.View;

import com.smarteist.autoimageslider.SliderViewAdapter;

import app.binding.HeroImageBinding;
import me.codeline.toothpick.data.model.home.HeroImage;

public class HeroImageViewHolder extends SliderViewAdapter.ViewHolder {

   public final HeroImageBinding heroViewModel;

   public HeroImageViewHolder(HeroImageBinding viewModel) {
      super(viewModel.getRoot());
      heroViewModel = viewModel;
   }

   public void bind(HeroImage heroImage) {
      heroViewModel.setHeroImage(heroImage);
      // Applies the bindings at once, so a reused slide shows no stale image.
      heroViewModel.executePendingBindings();
   }

   public void setClickListener(View.OnClickListener clickListener) {
      heroViewModel.setClickListener(clickListener);
   }
}
