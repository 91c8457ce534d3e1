/*
 * Maps the server's integer codes to named promo kinds. The outer enum lists discount types 1 to
 * 5, and the nested PromoCodeType lists code scopes 1 to 3. Each exposes getValue so it can be
 * compared with the raw int fields in PromoCode.
 */
package me.codeline.toothpick.data.model.promocode;

public enum PromoCodeDiscountType {

    FIXED_AMOUNT(1),
    PERCENTAGE_AMOUNT(2),
    FREE_DELIVERY(3),
    FREE_ITEM(4),
    DISCOUNT_ON_ITEM(5);

    private final int type;

    PromoCodeDiscountType(int type) {
        this.type = type;
    }

    public int getValue() {
        return type;
    }

    public enum PromoCodeType {

        ORDER(1),
        SUPPLIER(2),
        PRODUCT(3);

        private final int type;

        PromoCodeType(int type) {
            this.type = type;
        }

        public int getValue() {
            return type;
        }

    }

}
