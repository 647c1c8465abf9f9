// Stand-in for Google Mobile Ads (not served): a failed ad load; every load here ends as "no fill".
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, @Nullable AdError cause,
            @Nullable ResponseInfo responseInfo) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads", null, null);
    }
}
