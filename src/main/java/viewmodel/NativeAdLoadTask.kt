package viewmodel

import com.dravodex.imgconverter.ui.AdViewModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one native ad for [AdViewModel]; a loaded ad replaces the held one (which is destroyed),
 * a failed load leaves the state as it was.
 */
class NativeAdLoadTask(
    val viewModel: AdViewModel,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = AdLoader.Builder(viewModel.appContext, viewModel.nativeAdUnitId)
            .forNativeAd { ad ->
                (viewModel.nativeAdState.value as com.google.android.gms.ads.nativead.NativeAd?)?.destroy()
                viewModel.nativeAdState.value = ad
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                }
            })
            .build()
        withContext(Dispatchers.Main) {
            loader.loadAd(AdRequest.Builder().build())
        }
    }
}
