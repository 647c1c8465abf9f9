package unnamed;

import com.dravodex.imgconverter.R;
import com.dravodex.imgconverter.activity.MainActivity;
import com.dravodex.imgconverter.ui.premium.PremiumFragment;

import java.util.ArrayList;

public final class PremiumUpdateTask implements Runnable {
    public final BillingService pending;
    public final Purchase purchase;
    public final boolean notifyUser;

    public PremiumUpdateTask(BillingService pending, Purchase purchase, boolean notifyUser) {
        this.pending = pending;
        this.purchase = purchase;
        this.notifyUser = notifyUser;
    }

    @Override
    public final void run() {
        ArrayList list = (ArrayList) pending.pendingUpdates;
        int index = 0;
        for (int count = list.size(); index < count; ++index) {
            PendingUpdate update = (PendingUpdate) list.get(index);
            Purchase purchase = this.purchase;
            if (notifyUser) {
                switch (update.kind) {
                    case 0: {
                        if (purchase.sku.equals("lifetime")) {
                            ResolutionRepository premiumDB
                                    = ((MainActivity) update.holder).premiumDb;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitialized("premiumDB");
                                throw null;
                            }

                            premiumDB.update(true);
                        }
                        continue;
                    }
                    default: {
                        boolean isLifetime = purchase.sku.equals("lifetime");
                        PremiumFragment fragment = (PremiumFragment) update.holder;
                        ResolutionRepository premiumDB;
                        if (isLifetime) {
                            premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitialized("premiumDB");
                                throw null;
                            }
                            premiumDB.update(true);
                            fragment.getBassUtil().show(R.string.already_member);
                        } else {
                            premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitialized("premiumDB");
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
                        ErrorLogger logger = ErrorLogger.INSTANCE;
                        PremiumFragment fragment = (PremiumFragment) update.holder;
                        try {
                            ResolutionRepository premiumDB = fragment.premiumDB;
                            if (premiumDB == null) {
                                Intrinsics.throwUninitialized("premiumDB");
                                throw null;
                            }
                            premiumDB.update(true);
                            fragment.getBassUtil().refresh();
                        } catch (Exception e) {
                            ErrorLogger.reportError(e);
                        }
                    }
                }
            }
        }
    }

}
