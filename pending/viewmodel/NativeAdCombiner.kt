package viewmodel

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Kind 3: the native ad to show: none for a premium user, else the loaded one.
 */
class NativeAdCombiner(
    val kind: Int,
    val completion: Any?,
) : suspend (Boolean, NativeAd?) -> NativeAd? {
    override suspend fun invoke(isPremium: Boolean, ad: NativeAd?): NativeAd? = if (isPremium) null else ad
}
