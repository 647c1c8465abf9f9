/*
 * Inflates native_ad_layout and keeps its NativeAdView root together with the asset views found
 * under it. inflate passes no parent, so the caller must add the root to a container itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.dravodex.imgconverter.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the native_ad_layout layout: the ad view (also the root) and the asset views
 * that ImageActions.populateNativeAd registers with it.
 */
public final class NativeAdBinding {
    /**
     * ad and adView point to the same root view. Every field is typed Object, so readers cast back
     * to NativeAdView or View.
     */
    public final Object ad;
    public final Object adView;
    public final Object mediaView;
    public final Object headlineView;
    public final Object bodyView;
    public final Object priceView;
    public final Object storeView;
    public final Object advertiserView;
    public final Object callToActionView;
    public final Object iconView;
    public final Object starRatingView;

    public NativeAdBinding(NativeAdView ad, View mediaView, View headlineView, View bodyView, View priceView, View storeView, View advertiserView, View callToActionView, View iconView, View starRatingView) {
        this.ad = ad;
        this.adView = ad;
        this.mediaView = mediaView;
        this.headlineView = headlineView;
        this.bodyView = bodyView;
        this.priceView = priceView;
        this.storeView = storeView;
        this.advertiserView = advertiserView;
        this.callToActionView = callToActionView;
        this.iconView = iconView;
        this.starRatingView = starRatingView;
    }

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root gets no layout params until it is
        // added to a container.
        NativeAdView root = (NativeAdView) inflater.inflate(R.layout.native_ad_layout, null, false);
        // findViewById returns null for an id the layout lacks, and that null is stored unchecked;
        // the ViewBindings-based binders fail instead.
        return new NativeAdBinding(root, root.findViewById(R.id.ad_media), root.findViewById(R.id.ad_headline), root.findViewById(R.id.ad_body), root.findViewById(R.id.ad_price), root.findViewById(R.id.ad_store), root.findViewById(R.id.ad_advertiser), root.findViewById(R.id.ad_call_to_action), root.findViewById(R.id.ad_icon), root.findViewById(R.id.ad_stars));
    }
}
