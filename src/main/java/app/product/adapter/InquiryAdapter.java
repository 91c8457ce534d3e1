/*
 * Shows a list of inquiries, all with the same holder class and with caching turned on.
 */
package app.product.adapter;

import java.util.List;

import me.codeline.toothpick.data.model.product.Inquiry;
import me.codeline.toothpick.ui.product.holder.InquiryHolder;

import app.adapter.BaseListAdapter;

public class InquiryAdapter extends BaseListAdapter<Inquiry> {

    public InquiryAdapter(List<Inquiry> items) {
        super(items);
        // init() runs right after the base constructor has taken the item list.
        init();
    }

    @Override
    public boolean isCachingEnabled() {
        return true;
    }

    @Override
    public Class getHolderClass(int viewType) {
        return InquiryHolder.class;
    }
}
