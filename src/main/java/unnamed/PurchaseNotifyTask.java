package unnamed;

import android.util.Log;

/** Posted by BillingService when a purchase failed or was not valid: logged for the listeners. */
public final class PurchaseNotifyTask implements Runnable {
    public final BillingService service;
    public final PurchaseInfo purchase;
    public final Integer responseCode;

    public PurchaseNotifyTask(BillingService service, PurchaseInfo purchase, Integer responseCode) {
        this.service = service;
        this.purchase = purchase;
        this.responseCode = responseCode;
    }

    @Override
    public final void run() {
        String sku = purchase != null ? purchase.sku : null;
        Log.d("GoogleBillingService", "onPurchaseFailed: sku: " + sku + " responseCode: " + responseCode);
    }
}
