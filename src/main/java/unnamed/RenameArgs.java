package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The rename dialog's navigation arguments: the default configuration's view model, the single
 * result's (fromSingle), or the batch one.
 */
public final class RenameArgs implements NavArgs {
    public final boolean useRenameModel;
    public final boolean fromSingle;

    public RenameArgs(boolean useRenameModel) {
        this(useRenameModel, false);
    }

    public RenameArgs(boolean useRenameModel, boolean fromSingle) {
        this.useRenameModel = useRenameModel;
        this.fromSingle = fromSingle;
    }

    public static RenameArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RenameArgs.class.getClassLoader());
        return new RenameArgs(bundle.getBoolean("useRenameModel", false), bundle.getBoolean("fromSingle", false));
    }
}
