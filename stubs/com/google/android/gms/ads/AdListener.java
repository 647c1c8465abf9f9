// Stand-in for Google Mobile Ads (not served): the ad events an ad view or ad loader reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
