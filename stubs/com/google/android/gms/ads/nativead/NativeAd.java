// Stand-in for Google Mobile Ads (not served): a native ad and its assets (the ad loader never hands one out).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {
    public abstract void destroy();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract String getHeadline();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract MediaContent getMediaContent();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getStore();

    public abstract static class Image {
        @Nullable
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
