/*
 * Plays a video either in a YouTube player or in ExoPlayer, chosen by the "video_type" flag read
 * in onCreate, which also picks the layout and binding. The playback position lives in a Long
 * LiveData, owned by a ProductViewModel when a product was passed and by CartStore otherwise.
 * observeProgress feeds that value into the player: ExoPlayer seeks to it, and YouTube keeps it as
 * the start point for loadVideo. On stop or detach the current position is written back. ExoPlayer
 * is released in onStop and rebuilt in onStart, and onDetach restores portrait orientation and the
 * status bar.
 */
package ui.sizecolor;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.viewmodel.detail.ProductViewModel;

import base.BaseFragment2;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.product.Product;

import app.binding.YouTubePlayerBinding;
import app.binding.VideoPlayerBinding2;

import app.api.payload.ValidationUtils;
import app.api.payload.ViewModelModule;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import shop.CartStore;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

public class VideoPlayerFragment extends BaseFragment2 {
    /**
     * Static, so every instance shares one player; releasePlayer nulls it, and onStart rebuilds it
     * only when it is null.
     */
    private static ExoPlayer sharedPlayer;
    private VideoPlayerBinding2 videoBinding;
    private CartStore playerHolder;
    private ProductViewModel viewModel;
    private YouTubePlayerBinding youtubeBinding;
    private String videoUrl;
    /**
     * Start point passed to loadVideo, taken from the position LiveData; on the YouTube path it is
     * written back in whole seconds from the tracker.
     */
    private float savedPosition;
    private YouTubePlayer youtubePlayer;
    private Product product;
    private boolean isYoutube;
    private YouTubePlayerTracker progressTracker;
    private AbstractYouTubePlayerListener playerListener;


    public static VideoPlayerFragment newInstance(String videoUrl, boolean isYoutube) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", videoUrl);
        bundle.putBoolean("video_type", isYoutube);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * product.hasVideo() becomes the YouTube flag, and the stored product makes onViewCreated use
     * ProductViewModel instead of CartStore.
     */
    public static VideoPlayerFragment newInstanceFromProduct(Product product) {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", product.getVideoLink());
        bundle.putBoolean("video_type", product.hasVideo());
        bundle.putSerializable("product", product);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing without a view. Existing observers for the view owner are removed first, so
     * repeated calls from onReady or from startExoPlayer after a restart do not stack callbacks.
     */
    private void observeProgress() {
        if (getView() != null) {
            if (viewModel != null) {
                viewModel.getUserIdData().removeObservers(getViewLifecycleOwner());
                viewModel.getUserIdData().observe(getViewLifecycleOwner(), position -> updatePosition(position));
            } else {
                playerHolder.getUserId().removeObservers(getViewLifecycleOwner());
                playerHolder.getUserId().observe(getViewLifecycleOwner(), position -> updatePositionFromLive(position));
            }
        }
    }

    /**
     * When the player is ready it is kept for pause calls. If no video id can be extracted from
     * the URL, nothing is loaded and no position is observed; otherwise loadVideo starts at
     * savedPosition and the tracker is attached.
     */
    private void setupYoutubeListener() {
        playerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                youtubePlayer = player;
                String videoId = ValidationUtils.extractYoutubeId(videoUrl);
                if (videoId != null) {
                    observeProgress();
                    player.loadVideo(videoId, savedPosition);
                    player.addListener(progressTracker);
                }
            }
        };
    }

    private void startExoPlayer() {
        // Builds a fresh player on each call, using the base class's context field.
        sharedPlayer = new ExoPlayer.Builder(context).build();
        videoBinding.playerView.setPlayer(sharedPlayer);
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoUrl));
        sharedPlayer.setMediaItem(mediaItem);
        // Observing starts before prepare, so a seek from the stored position is applied to the
        // new player.
        observeProgress();
        sharedPlayer.prepare();
        sharedPlayer.play();
    }

    private void startYoutubePlayer() {
        progressTracker = new YouTubePlayerTracker();
        setupYoutubeListener();
        IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).rel(0).ivLoadPolicy(3).build();
        youtubeBinding.youTubePlayer.initialize(playerListener, true, options);
    }

    /**
     * A null player ignores the value; savedPosition only affects the next loadVideo, not a video
     * already playing.
     */
    private void updatePosition(Long position) {
        if (isYoutube)
            savedPosition = position;
        else if (sharedPlayer != null)
            sharedPlayer.seekTo(position);
    }

    /**
     * Same rule as updatePosition, applied to values from CartStore.
     */
    private void updatePositionFromLive(Long position) {
        if (isYoutube)
            savedPosition = position;
        else if (sharedPlayer != null)
            sharedPlayer.seekTo(position);
    }

    @Override
    public int getLayoutId() {
        // Reads isYoutube, so onCreate must set the flag from the arguments before the layout is
        // inflated.
        return isYoutube ? R.layout.fragment_product_youtube : R.layout.fragment_product_video;
    }

    @Override
    public boolean isDataBindingEnabled() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Both fullscreen buttons act as a back press on the activity.
        if (v.getId() == R.id.fullscreen_button || v.getId() == R.id.exo_fullscreen_button)
            if (getActivity() != null)
                getActivity().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fields are filled before super.onCreate, so the flag is already set when base-class
        // setup runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoUrl = bundle.getString("video_url");
            isYoutube = bundle.getBoolean("video_type");
            product = (Product) bundle.getSerializable("product");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Locks the activity back to portrait and shows the status bar, undoing onViewCreated and
     * onResume.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onDetach() {
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ValidationUtils.showStatusBar(getActivity());
        if (isYoutube) {
            // The tracker's seconds are truncated, so 12.7 is stored as 12.
            if (viewModel != null)
                viewModel.postUserId((long) progressTracker.getCurrentSecond());
            else
                playerHolder.getUserId().setValue((long) progressTracker.getCurrentSecond());
            // Released here, once the fragment leaves.
            youtubeBinding.youTubePlayer.release();
        } else
            releasePlayer();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Pauses whichever player is active; a missing player is skipped.
        if (!isYoutube && sharedPlayer != null)
            sharedPlayer.pause();
        if (isYoutube && youtubePlayer != null)
            youtubePlayer.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Hidden on every resume and shown again only in onDetach.
        ValidationUtils.hideStatusBar(getActivity());
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first start onViewCreated has already built the player, so this is skipped. After
        // onStop has released it and set it to null, this rebuilds it.
        if (!isYoutube && sharedPlayer == null && videoBinding != null && getView() != null)
            startExoPlayer();
    }

    @Override
    public void onStop() {
        // ExoPlayer is fully released on stop rather than paused, so coming back creates a new
        // player in onStart.
        if (!isYoutube && sharedPlayer != null)
            releasePlayer();
        // The YouTube player is only paused here; it is released in onDetach.
        if (isYoutube && youtubePlayer != null)
            youtubePlayer.pause();
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The binding type must match the layout chosen in getLayoutId by the same flag.
        if (isYoutube)
            youtubeBinding = getBinding();
        else
            videoBinding = getBinding();

        // Allows rotation while playing; onDetach sets portrait again.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // The position source is chosen once here, and observeProgress and releasePlayer branch on
        // whether viewModel is null.
        if (product != null)
            viewModel = ViewModelModule.provideProductViewModel(getActivity(), product, false);
        else
            playerHolder = ViewModelModule.provideCartStore(getActivity());

        if (isYoutube)
            startYoutubePlayer();
        else
            startExoPlayer();

        // Each layout has its own fullscreen button id, and both are routed to onClick.
        ImageView fullScreenButton = isYoutube ? view.findViewById(R.id.fullscreen_button) :
                view.findViewById(R.id.exo_fullscreen_button);

        fullScreenButton.setOnClickListener(this);
    }

    // Saves the current playback position before releasing the shared player.
    public void releasePlayer() {
        // A player already released is skipped, so after onStop has saved and released, onDetach
        // does not write the position again.
        if (sharedPlayer != null) {
            if (viewModel != null)
                viewModel.postUserId(sharedPlayer.getCurrentPosition());
            else
                playerHolder.getUserId().setValue(sharedPlayer.getCurrentPosition());
            sharedPlayer.stop();
            sharedPlayer.release();
            sharedPlayer = null;
        }
    }
}
