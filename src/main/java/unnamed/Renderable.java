/*
 * Contract with three steps for a displayable item: bind to a View, show, and reset.
 */
package unnamed;

import android.view.View;

public interface Renderable {
    void bindView(View view);
    void show();
    void reset();
}
