/*
 * Holds data-collection settings built from an application context and, when one is given, an
 * earlier SessionInfo whose active flag, end time, tag and extras are copied in.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

public final class DataCollectionConfig {

    public final Context appContext;
    public final Long defaultEnabledFlag;
    public SessionInfo settings;
    public boolean enabled;
    public long timestamp;
    public String installId;
    public Boolean defaultEnabled;

    public DataCollectionConfig(Context applicationContext, SessionInfo oldSettings, Long bundle) {
        // Enabled starts as true and changes only when oldSettings is supplied.
        this.enabled = true;
        Checks.checkNotNull(applicationContext);
        // The context is swapped for its application context and checked again, so a null
        // application context also fails here.
        applicationContext = applicationContext.getApplicationContext();
        Checks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.defaultEnabledFlag = bundle;
        if (oldSettings != null) {
            this.settings = oldSettings;
            this.enabled = oldSettings.isActive;
            this.timestamp = oldSettings.endTime;
            this.installId = oldSettings.tag;
            // Extras are optional: without them defaultEnabled stays null, and with them a missing
            // key reads as true.
            BaseBundle bundle2 = oldSettings.extras;
            if (bundle2 != null) {
                this.defaultEnabled = bundle2.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }

}
