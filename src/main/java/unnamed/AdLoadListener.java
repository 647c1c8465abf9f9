package unnamed;

import com.dravodex.imgconverter.databinding.FragmentHomeBinding;
import com.dravodex.imgconverter.ui.home.HomeViewModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Kind 0: the home banner's listener. A loaded ad hides the placeholder text and is marked loaded
 * in the view model; a failed load leaves the placeholder and clears the mark, so the next
 * loadBannerAd may try again.
 */
public final class AdLoadListener extends AdListener {
    public final int kind;
    public final FragmentHomeBinding binding;
    public final HomeViewModel viewModel;

    public AdLoadListener(int kind, FragmentHomeBinding binding, HomeViewModel viewModel) {
        this.kind = kind;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public final void onAdLoaded() {
        this.viewModel.adLoaded = true;
        try {
            // 8 is View.GONE.
            this.binding.mainAdText.setVisibility(8);
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.viewModel.adLoaded = false;
    }
}
