// Stand-in for Google Mobile Ads (not served): a native ad's media (no native ad is ever loaded here).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
