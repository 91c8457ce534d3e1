/*
 * Plays a product video in one of two players, depending on the view state. When isVisible is true
 * the YouTube view is used and gets the registered listener. Otherwise the ExoPlayer set through
 * setPlayer plays the URI held in the label. The player is paused when the row is recycled.
 */
package me.codeline.toothpick.ui.product.holder;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.ProductViewState;

import app.binding.VideoPlayerBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public class ProductVideoHolder extends CLHolder<ProductViewState> {

    private VideoPlayerBinding binding;
    private ExoPlayer player;
    private YouTubePlayerListener playerListener;

    public ProductVideoHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    @Override
    public void bindData(ProductViewState data) {
        binding.setProduct(data);
        if (data.isVisible()) {
            // The YouTube view of this player version has no built-in controls; the fullscreen
            // button of the layout is wired in onHolderCreated.
            if (playerListener != null)
                binding.youTubePlayerView.addYouTubePlayerListener(playerListener);
        } else {
            // The player must be set before this branch runs, because it is used without a null
            // check.
            binding.playerView.setPlayer(player);
            // The label is parsed as the media URI, and prepare starts buffering it.
            MediaItem item = MediaItem.fromUri(Uri.parse(data.getLabel()));
            player.setMediaItem(item);
            player.prepare();
        }
        binding.executePendingBindings();
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setListener(YouTubePlayerListener listener) {
        playerListener = listener;
    }

    @Override
    public void onHolderCreated(View rootView) {
        binding = (VideoPlayerBinding) getDataBinding();
        View fullscreenButton = rootView.findViewById(R.id.exo_fullscreen_button);
        // Fullscreen taps go through the holder's own click handling.
        fullscreenButton.setOnClickListener(this);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Pauses rather than releases the player, so the same player can be reused by the next row
        // bound.
        if (player != null)
            player.pause();
    }
}
