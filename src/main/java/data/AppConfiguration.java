package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app configuration store of the home screen's view model: the private "configuration"
 * preferences that the default configuration is kept in.
 */
public final class AppConfiguration {
    public final SharedPreferences preferences;

    public AppConfiguration(Context context) {
        this.preferences = context.getSharedPreferences("configuration", 0);
    }
}
