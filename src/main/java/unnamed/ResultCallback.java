/*
 * Binder IInterface callback that receives a ResultPayload through onResult.
 */
package unnamed;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void onResult(ResultPayload payload);
}
