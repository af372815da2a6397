/*
 * Fixed set of purchasable products, each a singleton subclass created with its SKU and whether a
 * trial is offered. Each subclass passes its arguments unchanged to the Product constructor.
 */
package app.premium;

public abstract class Product {
    public final String sku;
    /**
     * True for the three subscriptions and false for the one-off pack.
     */
    public final boolean trialOffered;

    public Product(String str, boolean z, boolean z2, boolean z3, int i) {
        this.sku = str;
        this.trialOffered = z;
    }

    public static final class PremiumPack extends Product {
        /**
         * Shared instance used wherever this product is needed; the pack alone is built with
         * trialOffered false.
         */
        public static final PremiumPack INSTANCE = new PremiumPack("premium_pack", false, false, false, 12);

        public PremiumPack(String str, boolean z, boolean z2, boolean z3, int i) {
            super(str, z, z2, z3, i);
        }
    }

    public static final class PremiumSubscription extends Product {
        /**
         * The three subscription instances all pass true for trialOffered and differ by SKU and by
         * the remaining arguments.
         */
        public static final PremiumSubscription INSTANCE = new PremiumSubscription("premium_subscribe", true, false, false, 12);

        public PremiumSubscription(String str, boolean z, boolean z2, boolean z3, int i) {
            super(str, z, z2, z3, i);
        }
    }

    public static final class PremiumSubscriptionYearly extends Product {
        /**
         * Yearly variant with its own SKU suffix, built with the second flag set and 8 as the int.
         */
        public static final PremiumSubscriptionYearly INSTANCE = new PremiumSubscriptionYearly("premium_subscribe_1y", true, true, false, 8);

        public PremiumSubscriptionYearly(String str, boolean z, boolean z2, boolean z3, int i) {
            super(str, z, z2, z3, i);
        }
    }

    public static final class PremiumSubscriptionQuarterly extends Product {
        /**
         * Quarterly variant, built with the third flag set and 4 as the int.
         */
        public static final PremiumSubscriptionQuarterly INSTANCE = new PremiumSubscriptionQuarterly("premium_subscribe_3m", true, false, true, 4);

        public PremiumSubscriptionQuarterly(String str, boolean z, boolean z2, boolean z3, int i) {
            super(str, z, z2, z3, i);
        }
    }
}
