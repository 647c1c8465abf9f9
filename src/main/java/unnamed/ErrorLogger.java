/*
 * applyWindowInsets is static, and INSTANCE holds no state. Insets reach the given view through
 * the listener each time the system dispatches them.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Keeps an edge-to-edge screen's content clear of the system bars. */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public static void applyWindowInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Each dispatch overwrites the view's existing padding with the current bar sizes.
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // The insets are returned unconsumed, so the view's children still receive them.
            return insets;
        });
    }
}
