// Stand-in for Google Mobile Ads (not served): the initialisation result (no adapters to report).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
