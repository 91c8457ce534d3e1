/*
 * Renders a Ticket row: an auto-cycling image slider, an optional discount label, a QR image for
 * purchased tickets, a price area weight and an expandable description. The currency is read from
 * the holder extras at creation and applied on each bind. For a purchased ticket, Glide first
 * loads the purchased ticket's QR code value. If that load fails, the listener posts a second load
 * whose address is built from ticketQrCodeUrl and the purchased ticket's ids. boundTicket records
 * the last bound ticket so the delayed fallback can skip a row that now shows another ticket.
 */
package me.codeline.toothpick.ui.ticket.holder;

import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.codeline.library.list.holder.CLHolder;
import me.codeline.toothpick.data.model.ticket.Ticket;
import me.codeline.toothpick.data.model.user.Currency;
import me.codeline.toothpick.ui.main.holder.ProductHolder;

import app.api.ApiEndpoints;
import app.api.payload.ValidationUtils;
import app.binding.TicketBinding;

import ticketadapter.ImageSliderAdapter;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class TicketHolder extends CLHolder<Ticket> {

    private TicketBinding binding;
    private Currency currency;
    private Ticket boundTicket;


    public TicketHolder(ViewDataBinding rvi) {
        super(rvi);
        binding = (TicketBinding) getDataBinding();
    }

    private String formatTitle(Ticket ticket) {
        return ProductHolder.discountPercent(ticket.getPrice(), ticket.getDiscountedPrice());
    }

    @Override
    public void bindData(Ticket item) {
        // Stored before anything else so the posted fallback in loadQrCode can compare it against
        // the ticket it was started for.
        boundTicket = item;
        binding.setClickHandler(this);
        binding.getRoot().setOnClickListener(null);
        binding.setTicket(item);
        binding.setCurrency(currency);

        // A new slider adapter on every bind, so a recycled row shows only this ticket's images.
        ImageSliderAdapter adapter = new ImageSliderAdapter(item.getImagesUrl());
        binding.imageSlider.setSliderAdapter(adapter);


        binding.imageSlider.setAutoCycle(true);

        binding.imageSlider.startAutoCycle();


        // The label appears only when the discounted price is above 0.0. A zero or negative value
        // hides it.
        if (item.getDiscountedPrice() > 0.0) {
            binding.discountText.setText(formatTitle(item));
            binding.discountText.setVisibility(View.VISIBLE);
        } else {
            binding.discountText.setVisibility(View.GONE);
        }


        // The status is held as a number and compared with the enum's value.
        if (item.getStatus() == Ticket.Status.PURCHASED.getValue()) {

            RequestOptions requestOptions = new RequestOptions();
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
            // binding the same ticket again does not download it again.
            RequestOptions options = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(binding.getRoot())
                    .load(item.getPurchasedTicket().getQrCode())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {

                        // Fallback: builds the QR code address from the purchased ticket ids
                        private void loadQrCode(Ticket ticket, RequestOptions options) {
                            // The row may have been bound to another ticket before this ran.
                            if (boundTicket != ticket) return;
                            binding.ratingIcon.setVisibility(View.VISIBLE);
                            Glide.with(binding.getRoot())
                                    .load(String.format(ApiEndpoints.ticketQrCodeUrl.replaceAll("%b", ApiEndpoints.apiBaseUrl()), ticket.getPurchasedTicket().getId(), ticket.getPurchasedTicket().getTicketId()))
                                    .apply(options)
                                    .into(binding.ratingIcon);
                        }


                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // The fallback is posted to the view's queue instead of starting a new
                            // Glide load inside the failure callback. Returning false lets Glide
                            // still deliver the failure to the target.
                            binding.getRoot().post(() -> loadQrCode(item, options));

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // The icon becomes visible only after an image arrives; on failure,
                            // the fallback is what makes it visible.
                            binding.ratingIcon.setVisibility(View.VISIBLE);

                            return false;
                        }
                    })
                    .into(binding.ratingIcon);

        } else {
            // Clearing cancels any QR load still pending from an earlier purchased ticket, so its
            // image cannot land in this reused row.
            Glide.with(binding.getRoot()).clear(binding.ratingIcon);
            binding.ratingIcon.setVisibility(View.GONE);
        }


        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) binding.priceLayout.getLayoutParams();
        // Changes the existing layout params in place: weight 1 for pending tickets, 0.6 for every
        // other status.
        linearLayout.weight = item.getStatus() == Ticket.Status.PENDING.getValue() ? 1f : 0.6f;


        ValidationUtils.setExpandableText(binding.priceText, item.getDescription());
    }

    @Override
    public void onHolderCreated(View view) {
        // Read once per holder, so every ticket this holder binds uses the same currency.
        currency = (Currency) getExtras().getSerializable("extra_currency");
    }
}
