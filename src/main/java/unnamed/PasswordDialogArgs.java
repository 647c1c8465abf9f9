package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The password dialog's navigation arguments: which view model it edits (neither flag: single convert). */
public final class PasswordDialogArgs implements NavArgs {
    public final boolean fromShared;
    public final boolean fromConversion;

    public PasswordDialogArgs(boolean fromShared, boolean fromConversion) {
        this.fromShared = fromShared;
        this.fromConversion = fromConversion;
    }

    public static PasswordDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PasswordDialogArgs.class.getClassLoader());
        return new PasswordDialogArgs(bundle.getBoolean("fromShared", false), bundle.getBoolean("fromConversion", false));
    }
}
