package unnamed;

/**
 * A purchase listener of BillingService (also named PremiumListener): kind 0 holds MainActivity,
 * kind 1 the PremiumFragment; PremiumUpdateTask does what each kind does with a purchase.
 */
public final class ProductListener {
    public final int kind;
    public final Object holder;

    public ProductListener(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
