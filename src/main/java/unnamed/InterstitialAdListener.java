/*
 * Turns interstitial ad callbacks into AdEvent records tagged with the owning ad's id and hands
 * them to an event sink. Impression and both dismiss callbacks send nothing, and a click goes
 * through the sink's remote proxy instead of dispatch.
 */
package unnamed;

import android.os.Parcel;

public final class InterstitialAdListener extends AdListenerBase {
    public final AdEventSink listener;
    public final InterstitialAdState adOwner;

    public InterstitialAdListener(InterstitialAdState adOwner, AdEventSink listener) {
        this.listener = listener;
        this.adOwner = adOwner;
    }

    /**
     * Produces the same onAdFailedToLoad event as onAdFailedToLoadCode, taking the code from the
     * error object instead.
     */
    @Override
    public final void onAdFailedToLoadError(AdErrorInfo error) {
        // Read at callback time, so each event carries the owner's id at that moment.
        long adId = this.adOwner.adId;
        int code = error.code;

        AdEventSink target = this.listener;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = code;

        target.dispatch(event);
    }

    @Override
    public final void onAdLoaded() {
        long adId = this.adOwner.adId;
        AdEventSink target = this.listener;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdLoaded";

        target.dispatch(event);
    }

    @Override
    public final void onAdOpened() {
        long adId = this.adOwner.adId;
        AdEventSink target = this.listener;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdOpened";

        target.dispatch(event);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdClicked() {
        long adId = this.adOwner.adId;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdClicked";

        // Sent straight to the remote listener as a one-way call.
        String serialized = event.serialize();
        // The cast throws ClassCastException if the sink's remote is another type; the serialized
        // event string is the only parcel content, sent with transaction code 1.
        RemoteProxy remote = (RemoteEventListenerProxy) this.listener.remote;
        Parcel parcel = remote.obtainData();
        parcel.writeString(serialized);
        remote.transactOneway(parcel, 1);
    }

    @Override
    public final void onAdWillDismiss() {
    }

    @Override
    public final void onAdDidDismiss() {
    }

    @Override
    public final void onAdClosed() {
        long adId = this.adOwner.adId;
        AdEventSink target = this.listener;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdClosed";

        target.dispatch(event);
    }

    /**
     * Same event as the error-object variant, with the code passed in directly.
     */
    @Override
    public final void onAdFailedToLoadCode(int code) {
        long adId = this.adOwner.adId;
        AdEventSink target = this.listener;
        AdEvent event = new AdEvent("interstitial");
        event.adId = adId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = code;

        target.dispatch(event);
    }
}
