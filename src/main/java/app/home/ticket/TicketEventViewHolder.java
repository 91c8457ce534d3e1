package app.home.ticket;

import com.smarteist.autoimageslider.SliderViewAdapter;

import app.binding.TicketEventHomeBinding;
import me.codeline.toothpick.data.model.ticket.Ticket;

/**
 * One slide of the ticket slider; it keeps its binding so that bind can reuse it.
 */
public class TicketEventViewHolder extends SliderViewAdapter.ViewHolder {

   public final TicketEventHomeBinding binding;

   /**
    * The root view of the binding becomes the item view of the holder.
    */
   public TicketEventViewHolder(TicketEventHomeBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   /**
    * Slider holders are reused, so each call replaces the ticket shown before.
    */
   public void bind(Ticket ticket) {
      binding.setTicket(ticket);
      // Applies the new ticket immediately rather than waiting for the next frame.
      binding.executePendingBindings();
   }
}
