// Stand-in for Google Mobile Ads (not served): the response of a loaded ad (none is ever loaded here).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
