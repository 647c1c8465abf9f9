package unnamed;

import com.google.android.gms.ads.VideoController;

/**
 * The video callbacks of a native ad's media; the ad plays on with the SDK's own handling.
 */
public final class VideoLifecycleCallback extends VideoController.VideoLifecycleCallbacks {
}
