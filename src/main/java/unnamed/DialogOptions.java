package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The resize dialog's navigation arguments: which view model it edits (neither flag: single convert). */
public final class DialogOptions implements NavArgs {
    public final boolean fromPercentage;
    public final boolean fromConversion;
    /**
     * ResizeTextWatcher's names of the two flags: keeping the aspect ratio while typing needs the
     * single image's resolution, which neither the default configuration (locked) nor a batch
     * (busy) has.
     */
    public final boolean locked;
    public final boolean busy;

    public DialogOptions(boolean fromPercentage, boolean fromConversion) {
        this.fromPercentage = fromPercentage;
        this.fromConversion = fromConversion;
        this.locked = fromPercentage;
        this.busy = fromConversion;
    }

    public static DialogOptions fromBundle(Bundle bundle) {
        bundle.setClassLoader(DialogOptions.class.getClassLoader());
        return new DialogOptions(bundle.getBoolean("fromPercentage", false), bundle.getBoolean("fromConversion", false));
    }
}
