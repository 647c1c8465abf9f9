package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate-us store of the home screen's view model: the private "rate_us" preferences.
 */
public final class RateUsDatabase {
    public final SharedPreferences preferences;

    public RateUsDatabase(Context context) {
        this.preferences = context.getSharedPreferences("rate_us", 0);
    }
}
