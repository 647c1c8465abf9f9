package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The resize dialog's navigation arguments: which view model it edits (neither flag: single convert). */
public final class DialogOptions implements NavArgs {
    public final boolean fromPercentage;
    public final boolean fromConversion;

    public DialogOptions(boolean fromPercentage, boolean fromConversion) {
        this.fromPercentage = fromPercentage;
        this.fromConversion = fromConversion;
    }

    public static DialogOptions fromBundle(Bundle bundle) {
        bundle.setClassLoader(DialogOptions.class.getClassLoader());
        return new DialogOptions(bundle.getBoolean("fromPercentage", false), bundle.getBoolean("fromConversion", false));
    }
}
