/*
 * A client-side Binder proxy for the IRewardItem interface. getType sends transaction code 1 and
 * reads a string, and getAmount sends code 2 and reads an int. Each one recycles the reply parcel
 * only after reading from it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends BaseBinderProxy implements RewardItemInterface {
    public RewardItemProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem", 4);
    }

    @Override
    public final String getType() {
        Parcel result = transactAndRead(obtainRequest(), 1);
        String type = result.readString();
        result.recycle();
        return type;
    }

    @Override
    public final int getAmount() {
        Parcel result = transactAndRead(obtainRequest(), 2);
        int amount = result.readInt();
        result.recycle();
        return amount;
    }
}
