/*
 * Holds five optional analytics values and writes them into a Bundle passed in as an Object;
 * anything other than a Bundle fails at the cast.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsParams implements BundleWriter {

    public final String adId;

    public final String appInstanceId;

    public final String origin;

    public final String originId;

    public final Long timeoutMillis;

    public AnalyticsParams(final String adId, final String appInstanceId, final String origin, final String originId, final Long timeoutMillis) {
        this.adId = adId;
        this.appInstanceId = appInstanceId;
        this.origin = origin;
        this.originId = originId;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void putParams(final Object obj) {
        final Bundle bundle = (Bundle)obj;
        BundleUtils.putString("", bundle, this.adId);
        BundleUtils.putString("", bundle, this.appInstanceId);
        BundleUtils.putString("", bundle, this.origin);
        BundleUtils.putString("apm_id_origin", bundle, this.originId);
        // The timeout is written only when it is set, unboxed to a long under "sai_timeout"; a
        // null leaves that key out of the bundle.
        if (this.timeoutMillis != null) {
            bundle.putLong("sai_timeout", (long)this.timeoutMillis);
        }
    }
}
