package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The rename dialog's navigation arguments: the default configuration's view model, or the batch one. */
public final class RenameArgs implements NavArgs {
    public final boolean useRenameModel;

    public RenameArgs(boolean useRenameModel) {
        this.useRenameModel = useRenameModel;
    }

    public static RenameArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RenameArgs.class.getClassLoader());
        return new RenameArgs(bundle.getBoolean("useRenameModel", false));
    }
}
