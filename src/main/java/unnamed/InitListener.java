package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told by the Mobile Ads SDK when its start-up, begun by MainActivity.checkPremium, is done.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("MobileAds", "Mobile Ads initialized");
    }
}
