/*
 * Binder proxy that packs an event into a Parcel in a fixed order: host, path, name, a presence
 * marker with the bundle, then the callback binder. It then sends the parcel with transaction code
 * 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventServiceProxy extends BaseBinderProxy implements EventService {
    public EventServiceProxy(final IBinder binder, final String descriptor, final int number) {
        super(binder, descriptor, number);
    }

    public final void sendEventBundle(final String host, final String path, final String name, final Bundle bundle, final EventCallback callback) {
        final Parcel parcel;
        (parcel = this.obtainParcel()).writeString(host);
        parcel.writeString(path);
        parcel.writeString(name);
        final int flags = ParcelHelper.flags;
        // A non-null bundle is marked present before its contents.
        parcel.writeInt(1);
        // The bundle must be non-null, because writeToParcel is called on it directly.
        bundle.writeToParcel(parcel, 0);
        // A missing callback is written as a null binder, so the slot is still present.
        if (callback == null) {
            parcel.writeStrongBinder(null);
        } else {
            parcel.writeStrongBinder(callback);
        }
        this.transact(parcel, 2);
    }
}
