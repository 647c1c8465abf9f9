/*
 * Receives a single Bundle through one callback method, onBundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
