/*
 * Reads the dialog's two flags back from a navigation Bundle. A missing key counts as false, so an
 * empty Bundle gives the single-convert arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The percentage dialog's navigation arguments: which view model it edits (neither flag: single convert). */
public final class PercentageDialogArgs implements NavArgs {
    public final boolean fromShared;
    public final boolean fromConversion;

    public PercentageDialogArgs(boolean fromShared, boolean fromConversion) {
        this.fromShared = fromShared;
        this.fromConversion = fromConversion;
    }

    public static PercentageDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PercentageDialogArgs.class.getClassLoader());
        // Both flags can be true at once; this class does not choose between them.
        return new PercentageDialogArgs(bundle.getBoolean("fromShared", false), bundle.getBoolean("fromConversion", false));
    }
}
