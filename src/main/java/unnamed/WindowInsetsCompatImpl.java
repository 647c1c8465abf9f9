/*
 * Adds no behaviour: passes the InsetsCompat and platform WindowInsets straight to InsetsImplBase.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatImpl extends InsetsImplBase {
    public WindowInsetsCompatImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }
}
