/*
 * Applies a purchase to every product listener registered with the BillingService. Listener kind 0
 * holds a MainActivity and any other kind holds a PremiumFragment; each updates its PremiumDB
 * based on whether the purchase sku is "lifetime". notifyUser picks between two branches. When it
 * is set, fragments also show an already-member message, or write false for other skus. When it is
 * clear, only lifetime purchases reach fragments, which then show the success dialog.
 */
package unnamed;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.ui.premium.PremiumFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumUpdateTask implements Runnable {
    public final BillingService pending;
    public final PurchaseInfo purchase;
    public final boolean notifyUser;

    public PremiumUpdateTask(BillingService pending, PurchaseInfo purchase, boolean notifyUser) {
        this.pending = pending;
        this.purchase = purchase;
        this.notifyUser = notifyUser;
    }

    @Override
    public final void run() {
        ArrayList list = (ArrayList) pending.productListeners;
        int index = 0;
        // The size is read once, so listeners added while this loop runs are not visited.
        for (int count = list.size(); index < count; ++index) {
            ProductListener update = (ProductListener) list.get(index);
            PurchaseInfo purchase = this.purchase;
            // This branch always ends in continue, so the second switch below runs only when
            // notifyUser is false. Exceptions here are not caught, so one failing listener stops
            // the loop for the rest.
            if (notifyUser) {
                switch (update.kind) {
                    case 0: {
                        if (purchase.sku.equals("lifetime")) {
                            PremiumDB premiumDB
                                    = ((MainActivity) update.holder).premiumDB;
                            // An unset premiumDB raises Kotlin's uninitialized-property exception;
                            // the throw null after it is never reached.
                            if (premiumDB == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                                throw null;
                            }

                            premiumDB.update(true);
                        }
                        continue;
                    }
                    default: {
                        boolean isLifetime = purchase.sku.equals("lifetime");
                        PremiumFragment fragment = (PremiumFragment) update.holder;
                        PremiumDB premiumDB;
                        // Lifetime writes true and shows the message; any other sku writes false
                        // to the fragment's PremiumDB.
                        if (isLifetime) {
                            premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                                throw null;
                            }
                            premiumDB.update(true);
                            fragment.getBassUtil().showMessage(R.string.already_member);
                        } else {
                            premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                                throw null;
                            }

                            premiumDB.update(false);
                        }
                        continue;
                    }
                }
            }
            switch (update.kind) {
                case 0: {
                    continue;
                }
                default: {
                    if (purchase.sku.equals("lifetime")) {
                        FileUtils2 logger = FileUtils2.INSTANCE;
                        PremiumFragment fragment = (PremiumFragment) update.holder;
                        // Here failures are caught and reported through FileUtils2, so the loop
                        // goes on to the next listener.
                        try {
                            PremiumDB premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("premiumDB");
                                throw null;
                            }
                            premiumDB.update(true);
                            fragment.getBassUtil().showPremiumSuccessDialog();
                        } catch (Exception e) {
                            FileUtils2.reportError(e);
                        }
                    }
                }
            }
        }
    }

}
