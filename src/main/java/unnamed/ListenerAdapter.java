/*
 * Adapts q3 callbacks to one of two targets chosen by the constructor. Mode 0 wraps a k4 and
 * toggles its e and f flags, while mode 1 wraps an aj4 and passes b's argument, converted by
 * aj4.w4, to t4. c and f act only in mode 0.
 */
package unnamed;

import java.util.Objects;

public final class ListenerAdapter extends q3 {
    public final int mode;
    public final Object target;

    public ListenerAdapter(final k4 k4) {
        this.mode = 0;
        this.target = k4;
    }

    @Override
    public final void b(final p31 p31) {
        switch (this.mode) {
            case 0: {
                // b clears both flags, undoing what c set on f and f set on e.
                final k4 k4 = (k4) this.target;
                k4.e = false;
                k4.f = false;
                return;
            }
            default:
                ((aj4) this.target).t4(aj4.w4(p31));
                return;
        }
    }

    @Override
    public void c() {
        switch (this.mode) {
            case 0:
                ((k4) this.target).f = true;
                return;
            default:
                return;
        }
    }

    @Override
    public void f() {
        switch (this.mode) {
            case 0:
                ((k4) this.target).e = true;
                return;
            default:
                return;
        }
    }

    public ListenerAdapter(final aj4 aj4) {
        this.mode = 1;
        Objects.requireNonNull(aj4);
        this.target = aj4;
    }
}
