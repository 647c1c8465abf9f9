/*
 * Binder stub that handles only transaction code 1. It logs a FlagException through the shared
 * FlagsHolder error logger and writes a no-exception reply. Any other code returns false, marking
 * the call as unhandled.
 */
package unnamed;

import android.os.Parcel;

public final class FlagsBinderStub extends BinderStub {
    @Override
    public final boolean onTransact(
            int index,
            Parcel sourceParcel,
            Parcel reply) {
        if (index != 1) {
            return false;
        } else {
            FlagsHolder flags = FlagsHolder.INSTANCE;
            flags.errorLogger.reportFailure(
                    "FlagsAccessedBeforeInitialized",
                    new FlagException(
                            "Flags were accessed before initialized."));
            reply.writeNoException();
            return true;
        }
    }

    public FlagsBinderStub(String token) {
        super(token);
    }
}
