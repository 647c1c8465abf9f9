package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The export-done dialog's navigation arguments: the batch view model takes the picked folder, or the single one. */
public final class ExportDoneArgs implements NavArgs {
    public final boolean useConversionModel;

    public ExportDoneArgs(boolean useConversionModel) {
        this.useConversionModel = useConversionModel;
    }

    public static ExportDoneArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ExportDoneArgs.class.getClassLoader());
        return new ExportDoneArgs(bundle.getBoolean("useConversionModel", false));
    }
}
