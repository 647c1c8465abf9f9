/*
 * A Runnable that pushes flag to every entry in owner.config. It treats config as an ArrayList of
 * ListenerEntry and calls updateValue(null, flag) on each entry owner's flagState.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerNotifier implements Runnable {

    public final BillingService owner;
    public final boolean flag;

    public ListenerNotifier(BillingService owner, boolean flag, int id) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        ArrayList listeners = (ArrayList) owner.config;
        // The size is read once, so entries added during the loop are not visited.
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object obj = listeners.get(i);
            i++;
            ObservableState state = ((ListenerEntry) obj).owner.flagState;
            Boolean flag = this.flag;
            // A null flagState fails here with NullPointerException before updateValue is reached.
            state.getClass();
            state.updateValue(null, flag);
        }
    }
}
