/*
 * Binder stub that decodes incoming signal callback transactions and forwards the results to a
 * SignalListener. Code 3 carries a collected signal and code 2 a failure message. Code 1 is read
 * and dropped, and any other code returns false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class SignalCallbackStub extends BinderStub implements SignalCallback {
    public final SignalListener callback;

    /**
     * The DocumentFileWrapper argument is not stored.
     */
    public SignalCallbackStub(DocumentFileWrapper documentFileWrapper, SignalListener listener) {
        super("com.google.android.gms.ads.internal.signals.ISignalCallback");
        this.callback = listener;
    }

    @Override
    public final void onSignalCollected(String str, Bundle bundle, String str2) {
        // Only the first string reaches the listener, wrapped in a StringAction inside a
        // SwitchAction; the bundle and the second string are dropped.
        this.callback.deliver(new SwitchAction(14, new StringAction(str, 4)));
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel1) {
        if (i == 1) {
            // Both strings are consumed so the parcel is fully read, but nothing is forwarded.
            parcel.readString();
            parcel.readString();
            ParcelHelper.finishRead(parcel);
        } else if (i == 2) {
            String readString = parcel.readString();
            ParcelHelper.finishRead(parcel);
            onSignalFailed(readString);
        } else {
            if (i != 3) {
                return false;
            }
            String first = parcel.readString();
            String second = parcel.readString();
            // The wire order is string, string, bundle, which differs from the argument order of
            // onSignalCollected.
            Bundle bundle = (Bundle) ParcelHelper.readParcelableValue(parcel, Bundle.CREATOR);
            ParcelHelper.finishRead(parcel);
            onSignalCollected(first, bundle, second);
        }
        // Reached only for codes 1, 2 and 3, after their handler ran.
        parcel1.writeNoException();
        return true;
    }

    @Override
    public final void onSignalFailed(String str) {
        this.callback.fail(str);
    }
}
