/*
 * Gives access to a context, dispatcher, config, clock and storage through one interface.
 */
package unnamed;

import android.content.Context;

public interface AppComponent {
    Context getContext();

    AppDispatcher getDispatcher();

    AppConfig getConfig();

    AppClock getClock();

    AppStorage getStorage();
}
