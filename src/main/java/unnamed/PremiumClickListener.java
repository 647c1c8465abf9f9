/*
 * Handles the premium screen's two buttons: kind 0 leaves the screen through the fragment's nav
 * controller, and any other kind starts the purchase of "lifetime" through the fragment's billing
 * manager.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.ui.premium.PremiumFragment;

/** The premium screen's buttons: 0 exit, 1 get premium (buys "lifetime"). */
public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int kind;

    public PremiumClickListener(PremiumFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                default:
                    // With no billing manager yet the click does nothing.
                    PurchaseClient billingManager = fragment.billingManager;
                    if (billingManager != null) {
                        billingManager.purchase(fragment.requireActivity(), "lifetime");
                    }
            }
        } catch (Exception e) {
            // A failing navigation or purchase call is reported instead of escaping the click
            // handler.
            FileUtils2.reportError(e);
        }
    }
}
