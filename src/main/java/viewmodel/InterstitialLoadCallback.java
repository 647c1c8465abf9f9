/*
 * Receives the outcome of one interstitial ad request and writes it into the view model's
 * interstitialAd field, the only state it shares; each result overwrites whatever that field held.
 */
package viewmodel;

import com.dravodex.imgconverter.ui.AdViewModel;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hands a loaded interstitial to the view model; a failed load leaves it without one.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdViewModel viewModel;
    public final boolean disableCallback;

    public InterstitialLoadCallback(AdViewModel viewModel, boolean disableCallback) {
        this.viewModel = viewModel;
        this.disableCallback = disableCallback;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.viewModel.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing on failure means a later read finds null rather than an ad from an earlier
        // successful load.
        this.viewModel.interstitialAd = null;
    }
}
