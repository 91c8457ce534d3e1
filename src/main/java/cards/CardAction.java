package cards;

/**
 * What a card with an action shows: an icon, a title, a subtitle and the text of its button.
 */
public class CardAction {

    private final int icon;
    private final String title;
    private final String subtitle;
    private final String buttonText;

    /**
     * Values are stored as given, nulls included, and never change afterwards.
     */
    public CardAction(int icon, String title, String subtitle, String buttonText) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
    }

    /**
     * The icon's drawable resource; 0 for none.
     */
    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonText() {
        return buttonText;
    }
}
