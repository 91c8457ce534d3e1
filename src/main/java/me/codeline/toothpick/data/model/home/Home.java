/*
 * The parsed home response: a list of raw typed sections that buildParentSections turns into
 * concrete ListItem sections. For each raw section it tries every Type whose string matches. It
 * turns the data back into JSON with Gson and parses it as that type's class, then attaches extras
 * and links flash-sale products back to their strip. It clears text from non-hero image layouts
 * and keeps only sections that have children. The results replace parentSections, which is null
 * until the first call.
 */
package me.codeline.toothpick.data.model.home;

import android.os.Bundle;

import com.google.gson.Gson;

import home.ads.HasExtras;
import home.ads.ListItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Home extends ArrayList<HomeSection<?>> implements Serializable {

    private List<ListItem> parentSections;

    public List<ListItem> getParentSections() {
        return parentSections;
    }

    /**
     * extrasMap is keyed by Type constant, and a type with no entry leaves the section's extras
     * unset. The output follows the order of the response.
     */
    public void buildParentSections(Map<Enum<Type>, Bundle> extrasMap) {
        parentSections = new ArrayList<>();
        Gson gson = new Gson();

        for (HomeSection<?> section : this) {
            // Every constant is checked for each section, so two constants with the same string
            // would each add a copy of the section.
            for (Type type : Type.values()) {
                // match type check
                if (type.type.equals(section.getType())) {
                    // A failure while parsing or linking one section is caught and printed, so the
                    // remaining sections are still built.
                    try {

                        // build parent section
                        ListItem parentSection = gson.fromJson(gson.toJson(section.getData()), type.parentSectionClass);

                        // set extras to parent section if exists
                        if (parentSection instanceof HasExtras) {
                            if (extrasMap.containsKey(type))
                                ((HasExtras) parentSection).setExtras(extrasMap.get(type));
                        }

                        // FlashSaleSection extends FlashSaleStrip, so a flash-sale section gives
                        // its own product a reference back to itself.
                        if (parentSection instanceof FlashSaleStrip) {
                            ProductHome productHome = ((FlashSaleStrip) parentSection).getProductHome();
                            productHome.setFlashSaleStrip((FlashSaleStrip) parentSection);
                        }

                        // remove button, title & main text from child if any
                        if (parentSection instanceof HeroImageSection && type != Type.HERO_IMAGE) {
                            for (HeroImage image : (List<HeroImage>) parentSection.getChildren()) {
                                image.setButton(null);
                                image.setTitle(null);
                                image.setMainText(null);
                            }
                        }

                        // add valid parent section
                        if (parentSection != null && !parentSection.getChildren().isEmpty())
                            parentSections.add(parentSection);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public enum Type {
        HERO_IMAGE("hero-image", HeroImageSection.class),
        PRODUCT_SECTION("product-section", ProductSection.class),
        EVENTS("events", EventSection.class),
        /**
         * TWO_X_IMAGE and FOUR_X_IMAGE reuse HeroImageSection, which is why buildParentSections
         * clears their children's text.
         */
        TWO_X_IMAGE("two-x-image", HeroImageSection.class),
        FOUR_X_IMAGE("four-x-image", HeroImageSection.class),
        AD_STRIP("ad-strip", AdSection.class),
        PRODUCT_HELP("product-help", ProductHelp.class),
        BRANDS("brands", BrandSection.class),
        SUPPLIERS("suppliers", SupplierSection.class),
        FLASH_SALE_STRIP("flash-sale-strip", FlashSaleSection.class),
        WEBSITE_VIDEO("website-video", ProductVideoSection.class),
        WEBSITE_CALENDLY("website-calendy", ProductCalendarSection.class),
        TICKET_SECTION("website-ticket", TicketSection.class),
        TICKET_EVENT("live-event", TicketEventSection.class);

        /**
         * The raw type string, matched with equals against each section's type, so case and
         * spelling must match exactly.
         */
        private final String type;
        private final Class<? extends ListItem> parentSectionClass;

        Type(String type, Class<? extends ListItem> parentSectionClass) {
            this.type = type;
            this.parentSectionClass = parentSectionClass;
        }
    }
}
