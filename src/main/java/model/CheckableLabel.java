package model;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.data.model.order.Order;

/**
 * A checkable text row, such as one of the reasons offered when reporting a problem with an order.
 */
public class CheckableLabel {

    private final String label;
    /**
     * False until setChecked is called.
     */
    private boolean checked;

    public CheckableLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The text the row shows; the same as the label.
     */
    public String getText() {
        return label;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The problems that can be reported for an order in the given status (an
     * Order.OrderStatus type), none of them checked.
     */
    public static List<CheckableLabel> fromStatus(int status) {
        // Delivered orders get 5 reasons, cancelled or returned ones 3, and all others 4. "Other"
        // is always last, so the list is never empty.
        List<CheckableLabel> labels = new ArrayList<>();
        if (status == Order.OrderStatus.DELIVERED.getType()) {
            labels.add(new CheckableLabel("Missing items"));
            labels.add(new CheckableLabel("Damaged items"));
            labels.add(new CheckableLabel("Wrong items delivered"));
            labels.add(new CheckableLabel("Expired items"));
        } else if (status == Order.OrderStatus.CANCELLED.getType()
                || status == Order.OrderStatus.RETURNED.getType()) {
            labels.add(new CheckableLabel("Refund not received"));
            labels.add(new CheckableLabel("I did not cancel this order"));
        } else {
            labels.add(new CheckableLabel("Order is late"));
            labels.add(new CheckableLabel("I want to change my order"));
            labels.add(new CheckableLabel("I want to cancel my order"));
        }
        labels.add(new CheckableLabel("Other"));
        return labels;
    }
}
