/*
 * Plays a product video in a home strip row. When the item reports a valid video URL, the row uses
 * the embedded YouTube player and loads the extracted video id once the player is ready, with a
 * tracker recording playback time. Other URLs go to one ExoPlayer that is created per holder,
 * reused while it lives, and recreated after recycling. A tap on the row's fullscreen button, or
 * the YouTube player's own fullscreen button, stores the current second on the item and passes the
 * view, tagged with the YouTube controller, to the listener's long-click callback. After layout,
 * the row and both players get a height of half the row width. onViewRecycled removes listeners
 * and releases the ExoPlayer.
 */
package me.codeline.toothpick.ui.home.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.home.ProductVideo;

import app.listener.ItemActionListener;

import app.adapter.ItemAdapter;
import app.adapter.AdapterAwareHolder;

import app.binding.ProductVideoBinding2;

import app.api.payload.ValidationUtils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import me.codeline.toothpick.R;

/**
 * Show videos on the main content
 */
public class VideoHomeHolder extends CLHolder<ProductVideo>
        implements AdapterAwareHolder<ProductVideo> {

    private ExoPlayer player;
    private YouTubePlayer playerController;
    /**
     * Tracker added to the YouTube controller, so its current second can be saved on the item when
     * clicked.
     */
    private YouTubePlayerTracker analytics;
    private AbstractYouTubePlayerListener playerListener;
    /**
     * Kept so the next bind can remove it before adding a new one, so fullscreen events are
     * reported only for the current item.
     */
    private FullscreenListener fullscreenListener;
    private ProductVideoBinding2 binding;
    private int position;
    private ItemActionListener<ProductVideo> clickListener;
    private int size;

    public VideoHomeHolder(ViewDataBinding dataBinding) {
        super(dataBinding);
    }

    private void handleClick(ProductVideo item, View v) {
        // The tracker and controller exist only after a YouTube bind, and only the YouTube branch
        // wires this method.
        item.setSeek(analytics.getCurrentSecond());
        // The controller is attached as the view's tag so the receiver can reach the running
        // player.
        v.setTag(playerController);
        clickListener.onItemLongClick(null, v, item, position);
    }

    private void adjustHeights() {
        // Uses the measured width, which is why bindData posts this method until after layout: a
        // 1000 px wide row gives 500 px for the row, the YouTube view and the ExoPlayer view.
        int height = binding.getRoot().getMeasuredWidth() / 2;
        if (binding.getRoot().getLayoutParams() != null) {
            binding.getRoot().getLayoutParams().height = height;
        }
        if (binding.youTubePlayerView.getLayoutParams() != null) {
            binding.youTubePlayerView.getLayoutParams().height = height;
        }
        if (binding.playerView.getLayoutParams() != null) {
            binding.playerView.getLayoutParams().height = height;
        }
    }

    @Override
    public void attachAdapter(ItemAdapter<ProductVideo> adapter) {

    }

    @Override
    public void bindPosition(int position) {
        this.position = position;
    }

    @Override
    public void setClickListener(ItemActionListener<ProductVideo> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindData(ProductVideo item) {
        binding.setVideo(item);
        if (item.isValidVideoUrl()) {
            // The player (12.x) has no UI controller of its own; its fullscreen button reports to
            // a FullscreenListener. The inline player leaves fullscreen at once and the row's
            // fullscreen action runs instead, with the view marked as the fullscreen button.
            if (fullscreenListener != null) {
                binding.youTubePlayerView.removeFullscreenListener(fullscreenListener);
            }
            fullscreenListener = new FullscreenListener() {
                @Override
                public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
                    // Leaves the player's fullscreen mode at once. The view then gets the
                    // fullscreen button id so the listener treats it like the row's button.
                    exitFullscreen.invoke();
                    fullscreenView.setId(R.id.fullscreen_button);
                    handleClick(item, fullscreenView);
                }

                @Override
                public void onExitFullscreen() {
                }
            };
            binding.youTubePlayerView.addFullscreenListener(fullscreenListener);
            // The row's own fullscreen button (as on the product screen) runs the same action.
            binding.getRoot().findViewById(R.id.fullscreen_button).setVisibility(View.VISIBLE);
            binding.getRoot().findViewById(R.id.fullscreen_button).setOnClickListener(v -> handleClick(item, v));
            // A new tracker is created on each YouTube bind, so the time saved on click belongs to
            // the current video.
            analytics = new YouTubePlayerTracker();
            String videoId = ValidationUtils.extractYoutubeId(item.getVideoUrl());
            playerListener = new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer controller) {
                    playerController = controller;
                    // Starts the video at 0 seconds and then adds the tracker, so getCurrentSecond
                    // follows this playback.
                    controller.loadVideo(videoId, 0f);
                    controller.addListener(analytics);
                }
            };
            binding.youTubePlayerView.addYouTubePlayerListener(playerListener);
        } else {
            // Only the YouTube player opens full screen.
            binding.getRoot().findViewById(R.id.fullscreen_button).setVisibility(View.GONE);
            // After onViewRecycled has released the player and set it to null, the next
            // non-YouTube bind builds a new one here.
            if (player == null) {
                player = new ExoPlayer.Builder(context).build();
            }
            binding.playerView.setPlayer(player);
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(item.getVideoUrl()));
            player.setMediaItem(mediaItem);
            // Prepares the media only; nothing in this holder starts playback.
            player.prepare();
        }
        binding.executePendingBindings();
        // As in the other strip rows, only the last position gets an end margin equal to its start
        // margin, and all others get 0.
        if (binding.getRoot().getLayoutParams() != null) {
            ((ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams())
                    .setMarginEnd(position == size - 1 ? ((ViewGroup.MarginLayoutParams) binding
                            .getRoot().getLayoutParams())
                            .getMarginStart() : 0);
        }
        // Posted so that adjustHeights runs after layout, when the measured width is known.
        binding.getRoot().post(this::adjustHeights);
    }

    @Override
    public void onHolderCreated(View view) {
        this.binding = (ProductVideoBinding2) getDataBinding();
        this.size = getExtras().getInt("extra_size", 0);
        // One ExoPlayer is created per holder and reused by the binds that take the non-YouTube
        // branch until the holder is recycled.
        this.player = new ExoPlayer.Builder(context).build();
    }

    @Override
    public void onViewRecycled() {
        if (playerListener != null) {
            binding.youTubePlayerView.removeYouTubePlayerListener(playerListener);
        }
        if (player != null) {
            // The player is detached from the view before release, and the field is set to null so
            // a later bind creates a new one.
            binding.playerView.setPlayer(null);
            player.release();
            player = null;
        }
        if (playerController != null) {
            // Removes the ready listener from the controller too, and clears both fields so the
            // next YouTube bind starts fresh.
            playerController.removeListener(playerListener);
            playerListener = null;
            playerController = null;
        }
        super.onViewRecycled();
    }
}
