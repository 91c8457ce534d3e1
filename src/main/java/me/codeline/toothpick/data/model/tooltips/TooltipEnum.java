package me.codeline.toothpick.data.model.tooltips;

/**
 * The one-time tooltips and hints the app shows; Tooltips records which have been seen.
 */
public enum TooltipEnum {
    /**
     * Each constant is one hint that Tooltips records separately as seen.
     */
    SEARCH_TOOLTIP,
    BID_CART_TOOLTIP,
    HOLD_TO_PRESS_TOOLTIP
}
