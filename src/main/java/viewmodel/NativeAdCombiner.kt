package viewmodel

import com.google.android.gms.ads.nativead.NativeAd
import unnamed.ResolutionPreset

/**
 * Kind 3: the state of the native ad slot: the premium flag (no ad for a premium user) with the
 * loaded ad.
 */
class NativeAdCombiner(
    val kind: Int,
    val completion: Any?,
) : suspend (Boolean, NativeAd?) -> ResolutionPreset {
    override suspend fun invoke(isPremium: Boolean, ad: NativeAd?): ResolutionPreset = ResolutionPreset(isPremium, ad)
}
