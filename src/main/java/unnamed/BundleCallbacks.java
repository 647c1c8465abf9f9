/*
 * Three hooks that create, restore and save state in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallbacks {
    void initState(Bundle bundle);
    void restoreState(Bundle bundle);
    void saveState(Bundle bundle);
}
