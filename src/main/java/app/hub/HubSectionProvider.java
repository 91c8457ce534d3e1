/*
 * Builds the ordered list of ten hub menu entries, each with a localized title and an icon; only
 * the notifications entry carries a count.
 */
package app.hub;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import me.codeline.toothpick.R;
import me.codeline.toothpick.data.model.hub.HubSection;
import me.codeline.toothpick.data.viewmodel.BaseResultViewModel;

public class HubSectionProvider extends BaseResultViewModel {

    /**
     * Returns a new list on every call, in a fixed order from account to ticket; the count is
     * stored exactly as given.
     */
    public List<HubSection> buildHubSections(Context context, int notificationCount) {
        List<HubSection> hubSections = new ArrayList<>();
        hubSections.add(new HubSection(HubSection.HubType.PROFILE, context.getString(R.string.hub_title_account), R.drawable.ic_hub_profile));
        HubSection hubSection = new HubSection(HubSection.HubType.NOTIFICATION, context.getString(R.string.hub_title_notifications), R.drawable.ic_notifications);
        hubSection.setNotificationCount(notificationCount);
        hubSections.add(hubSection);
        hubSections.add(new HubSection(HubSection.HubType.CLINICS, context.getString(R.string.hub_title_clinics), R.drawable.ic_hub_clinics));
        hubSections.add(new HubSection(HubSection.HubType.FAVORITE, context.getString(R.string.hub_title_favorites), R.drawable.ic_hub_favorites));
        hubSections.add(new HubSection(HubSection.HubType.FRESH_CHAT, context.getString(R.string.hub_title_support), R.drawable.ic_hub_support));
        hubSections.add(new HubSection(HubSection.HubType.REQUESTED_PRODUCT, context.getString(R.string.hub_title_requests), R.drawable.ic_hub_product_request));
        hubSections.add(new HubSection(HubSection.HubType.SHARE_APP, context.getString(R.string.hub_title_share), R.drawable.ic_hub_tell_dentist));
        hubSections.add(new HubSection(HubSection.HubType.SETTINGS, context.getString(R.string.hub_title_settings), R.drawable.ic_hub_settings));
        hubSections.add(new HubSection(HubSection.HubType.PROMO_CODE, context.getString(R.string.hub_title_promo), R.drawable.ic_hub_promocode));
        hubSections.add(new HubSection(HubSection.HubType.TICKET, context.getString(R.string.hub_title_ticket), R.drawable.ic_tickets_hub));

        return hubSections;
    }
}
