package ticketadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

import app.binding.TicketImageBinding;

/**
 * Pages a ticket's images in its SliderView, one view_ticket_image page per image URL.
 */
public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.ImageHolder> {

    /**
     * The list is kept by reference, not copied, so the caller's later changes show on the next
     * rebind.
     */
    private final List<String> imageUrls;

    public ImageSliderAdapter(List<String> imageUrls) {
        // A ticket without images gives an empty slider rather than a null list.
        this.imageUrls = imageUrls == null ? new ArrayList<>() : imageUrls;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent) {
        // attachToParent is false because the slider adds the page view itself.
        TicketImageBinding binding = TicketImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ImageHolder(binding);
    }

    @Override
    public int getCount() {
        // A ticket without images gives zero pages.
        return imageUrls.size();
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.bind(imageUrls.get(position));
    }

    /**
     * One slider page: the image binding that loads the URL into its image view.
     */
    public static class ImageHolder extends SliderViewAdapter.ViewHolder {

        private final TicketImageBinding binding;

        public ImageHolder(TicketImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String imageUrl) {
            binding.setImageUrl(imageUrl);
            // The URL is applied now rather than at the next frame, so a reused page does not
            // briefly show its previous image.
            binding.executePendingBindings();
        }
    }
}
