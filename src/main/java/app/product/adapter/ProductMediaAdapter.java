/*
 * Shows a product's media, with enabled items as video rows and the rest as image rows. When a
 * video holder is created it is given the stored ExoPlayer and, if auto-play is on, the YouTube
 * player listener. setPlayer, setVideoSource and setAutoPlay therefore affect only holders created
 * after they are called. The last video holder created is remembered and told onViewRecycled when
 * the adapter leaves its RecyclerView.
 */
package app.product.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.product.ProductViewState;
import me.codeline.toothpick.ui.product.holder.ProductImageHolder;
import me.codeline.toothpick.ui.product.holder.ProductVideoHolder;

import app.adapter.BaseListAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

public class ProductMediaAdapter extends BaseListAdapter<ProductViewState> {

    private YouTubePlayerListener videoSource;
    private ExoPlayer player;
    private ProductVideoHolder videoHolder;

    private boolean autoPlay;

    public ProductMediaAdapter(List<ProductViewState> items) {
        super(items);
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        // 1 = image, 2 = video
        switch (viewType){
            case 1:
                return ProductImageHolder.class;
            case 2:
                return ProductVideoHolder.class;
            default:
                // Unknown types give null; getItemViewType only returns 1 or 2.
                return null;
        }
    }

    @NonNull
    @Override
    public CLHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CLHolder clHolder = super.onCreateViewHolder(parent, viewType);
        if (clHolder instanceof ProductVideoHolder){
            // Only the most recent video holder is kept, and an earlier one is overwritten here.
            videoHolder = (ProductVideoHolder) clHolder;
            // Without auto-play no listener is attached, but the player is still set below.
            if (autoPlay){
                videoHolder.setListener(videoSource);
            }
            videoHolder.setPlayer(player);
        }
        return clHolder;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public int getItemViewType(int position) {
        // Enabled items map to 2 (video) and all others to 1 (image).
        return getItems().get(position).isEnabled() ? 2 : 1;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setVideoSource(YouTubePlayerListener videoSource) {
        this.videoSource = videoSource;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Stays null when no video row was ever created, so image-only lists skip the call.
        if (videoHolder != null) {
            videoHolder.onViewRecycled();
        }
    }
}
