/*
 * Turns the outcome of an ad ID lookup into a kp4 value. Kind 0 takes the failure path and reads
 * the Android ID from secure settings. Any other kind takes the r4 result and, when the flag for
 * the current host mode is on, asks the source from t35.f for a paid value while holding a lock on
 * t35.class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.util.Objects;

/**
 * Builds the advertising ID signal from the ad ID info or, after a failure, from the Android ID.
 */
public final class AdIdSignalSource implements za5 {
    /**
     * Selects the branch in apply: 0 expects a Throwable, and any other value expects an r4.
     */
    public final int kind;
    public final ws4 host;

    public AdIdSignalSource(ws4 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object apply(Object obj) {
        int k = this.kind;
        ws4 v = this.host;
        switch (k) {
            case 0: {
                Throwable error = (Throwable) obj;
                fr4 executor = o83.g.a;
                ContentResolver contentResolver = v.a.getContentResolver();
                String androidId = contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id");
                // The info slot is null on this path, and the Android ID slot is null when there
                // is no content resolver.
                return new kp4(2, null, androidId, new ro(8));
            }
            default: {
                r4 info = (r4) obj;
                ro paidV1 = new ro(8);
                paid: {
                    ra3 config;
                    // v.d picks which flag gates the paid lookup: Z3 when false, a4 when true. A
                    // false flag leaves paidV1 as the fresh ro(8).
                    if (!v.d) {
                        xh3 flag = ci3.Z3;
                        config = ra3.e;
                        if (!(Boolean) config.c.a(flag)) {
                            break paid;
                        }
                    } else {
                        xh3 flag = ci3.a4;
                        config = ra3.e;
                        if (!(Boolean) config.c.a(flag)) {
                            break paid;
                        }
                    }
                    Exception failure;
                    try {
                        // lets the IOException handler below compile
                        if (false) {
                            throw (IOException) null;
                        }
                        Context context = v.a;
                        s35 source = t35.f(context);
                        // A null info or a null info.a throws NullPointerException here, and
                        // neither catch below handles it.
                        Objects.requireNonNull(info);
                        String adId = info.a;
                        Objects.requireNonNull(adId);
                        String packageName = context.getPackageName();
                        xh3 timeoutFlag = ci3.f4;
                        long longValue = (Long) config.c.a(timeoutFlag);
                        boolean hostFlag = v.e;
                        // Locking t35.class makes calls into source run one at a time across
                        // threads and instances.
                        synchronized (t35.class) {
                            paidV1 = source.a(adId, packageName, longValue, hostFlag);
                            break paid;
                        }
                    } catch (IOException e) {
                        failure = e;
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    // Only IOException and IllegalArgumentException reach this point; they are
                    // logged under the getPaidV1 tag, and the value falls back to a new ro(8).
                    tl6.B.h.f("AdIdInfoSignalSource.getPaidV1", failure);
                    paidV1 = new ro(8);
                }
                return new kp4(2, info, null, paidV1);
            }
        }
    }
}
