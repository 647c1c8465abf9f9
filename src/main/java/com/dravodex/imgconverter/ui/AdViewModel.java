/*
 * Holds the app's ad state. A native ad lives in nativeAdState, and nativeAdFlow combines it with
 * the premium flag through NativeAdCombiner. An interstitial is loaded through a callback, shown
 * once, then dropped. Every loading, showing and destroying method returns at once when the
 * premium flag's current value is true. loadNativeAd stamps lastNativeAdLoadTime, and
 * refreshNativeAdIfStale uses that stamp to space out reloads.
 */
package com.dravodex.imgconverter.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.FileUtils2;
import unnamed.PremiumDB;

import viewmodel.InterstitialLoadCallback;
import viewmodel.NativeAdCombiner;
import viewmodel.NativeAdLoadTask;

public final class AdViewModel extends ViewModel {
    public final Context appContext;
    public final PremiumDB premiumDb;
    /**
     * Null until an ad is stored in it; refreshNativeAdIfStale, destroyNativeAd and nativeAdFlow
     * all read it.
     */
    public final MutableStateFlow nativeAdState;
    public final Flow nativeAdFlow;
    /**
     * While this is non-null, loadInterstitialAd does nothing; showInterstitialAd sets it back to
     * null, so each loaded ad is shown at most once.
     */
    public InterstitialAd interstitialAd;

    public boolean useTestAds;
    public final String nativeAdUnitId = useTestAds 
        ? "YOUR_ALT_NATIVE_AD_UNIT_ID" 
        : "YOUR_NATIVE_AD_UNIT_ID";
    public final String interstitialAdUnitId = useTestAds 
        ? "YOUR_ALT_INTERSTITIAL_AD_UNIT_ID" 
        : "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Starting at 0 makes the first refresh without an ad pass the 10-second check right away.
     */
    public long lastNativeAdLoadTime = 0;
    public boolean nativeAdVisible = false;
    public boolean nativeAdReady = false;
    public boolean skipNextCheck = false;

    public AdViewModel(Context context, PremiumDB premiumDB) {
        this.appContext = context;
        this.premiumDb = premiumDB;
        this.nativeAdState = StateFlowKt.MutableStateFlow(null);
        StateFlow nativeAdStateReadOnly = FlowKt.asStateFlow(nativeAdState);
        // combine emits again whenever either the premium flag or the stored ad changes.
        this.nativeAdFlow = FlowKt.combine(premiumDB.isPremium(), nativeAdStateReadOnly, new NativeAdCombiner(3, null));
    }

    /**
     * Static, and a no-op for premium users or while an ad is already held, so at most one
     * interstitial is kept; disableCallback goes to the load callback unchanged.
     */
    public static final void loadInterstitialAd(AdViewModel adViewModel, boolean disableCallback) {
        if (((Boolean) adViewModel.premiumDb.isPremium().getValue()).booleanValue() || adViewModel.interstitialAd != null) {
            return;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();

        InterstitialLoadCallback listener = new InterstitialLoadCallback(adViewModel, disableCallback);
        InterstitialAd.load(adViewModel.appContext, adViewModel.interstitialAdUnitId, request, listener);
    }

    public final void refreshNativeAdIfStale() {
        if (((Boolean) this.premiumDb.isPremium().getValue()).booleanValue()) return;
        
        if (this.skipNextCheck) {
            // The flag is used up here, so only the one call after it is set gets skipped.
            this.skipNextCheck = false;
            return;
        }

        NativeAd currentAd = (NativeAd) this.nativeAdState.getValue();
        
        // No ad yet: retry loading at most every 10 seconds
        if (currentAd == null) {
            // For example, with the last load at 0 ms, a call at 8000 ms loads nothing and a call
            // at 10001 ms loads again.
            if (System.currentTimeMillis() - this.lastNativeAdLoadTime > 10000) {
                this.loadNativeAd();
            }
            return;
        }

        boolean isDestroyed;
        NativeAd ad = (NativeAd) this.nativeAdState.getValue();
        isDestroyed = ad.getHeadline() == null;

        // A null headline reloads at once, without waiting for either time window.
        if (isDestroyed) {
            this.loadNativeAd();
            return;
        }

        // Replace an ad that was shown and is older than 15 seconds
        if (System.currentTimeMillis() - this.lastNativeAdLoadTime > 15000 && this.nativeAdVisible && this.nativeAdReady) {
            // A reload needs both flags true and more than 15000 ms since the last load; resetting
            // both first means the new ad must be marked visible and ready again before it can be
            // replaced.
            this.nativeAdVisible = false;
            this.nativeAdReady = false;
            this.loadNativeAd();
        }
    }

    public final void loadNativeAd() {
        if (((Boolean) this.premiumDb.isPremium().getValue()).booleanValue()) return;

        // The stamp is taken before the launch, so the 10 and 15 second windows count from the
        // request, whether or not it succeeds.
        this.lastNativeAdLoadTime = System.currentTimeMillis();
        // viewModelScope cancels the task when the ViewModel is cleared; the task runs on the IO
        // dispatcher with FileUtils2.logger added to its context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(FileUtils2.logger), CoroutineStart.DEFAULT, new NativeAdLoadTask(this, null));
    }

    public final void destroyNativeAd() {
        if (((Boolean) this.premiumDb.isPremium().getValue()).booleanValue()) return;
        
        NativeAd ad = (NativeAd) this.nativeAdState.getValue();
        if (ad != null) {
            ad.destroy();
        }
        // The flags are reset even when no ad was stored.
        this.nativeAdVisible = false;
        this.nativeAdReady = false;
    }

    public final void showInterstitialAd(FragmentActivity activity) {
        if (((Boolean) this.premiumDb.isPremium().getValue()).booleanValue()) return;
        if (this.interstitialAd == null) return;

        Activity activityReference = activity;

        // A null activity returns before the ad is cleared, so the ad is kept for a later call.
        if (activityReference == null) return;

        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            ad.show(activityReference);
        }
        // Clearing after show lets the next loadInterstitialAd call fetch a fresh ad.
        this.interstitialAd = null;
    }

    @Override
    public final void onCleared() {
        // For premium users destroyNativeAd returns at once, so nothing is destroyed here.
        destroyNativeAd();
    }
}
