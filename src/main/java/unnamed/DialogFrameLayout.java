/*
 * Content frame that lets its CompatDelegate host see key events first, and closes the host's
 * panel 0 when a touch starts outside the view.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogFrameLayout extends ContentFrameLayout {
    public final CompatDelegate host;

    public DialogFrameLayout(CompatDelegate host, ThemedContext context) {
        super(context);
        this.host = host;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The normal dispatch runs only when the host does not consume the key.
        return host.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A 5-pixel margin around the bounds still counts as inside: on a 100-pixel-wide view,
            // a down at x = 106 closes the panel and x = 105 does not. Returning true intercepts
            // the gesture, so children never see it.
            if (x < -5 || y < -5 || x > (getWidth() + 5) || y > (getHeight() + 5)) {
                CompatDelegate appCompatDelegate = this.host;
                appCompatDelegate.closePanel(appCompatDelegate.getPanelState(0), true);
                return true;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(ResourceLoader.getDrawable(getContext(), resId));
    }
}
