package unnamed;

import com.dravodex.imgconverter.ui.premium.PremiumFragment;

/** Tells the premium screen whether billing is connected: its get-premium button follows it. */
public final class PremiumStateListener {
    public final PremiumFragment fragment;

    public PremiumStateListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    public final void onConnected(boolean status, int responseCode) {
        fragment.premiumState.setValue(status);
    }
}
