package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The export-result dialog's navigation arguments: whether the output is a PDF (the default path named). */
public final class ExportResultArgs implements NavArgs {
    public final boolean isPdf;

    public ExportResultArgs(boolean isPdf) {
        this.isPdf = isPdf;
    }

    public static ExportResultArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(ExportResultArgs.class.getClassLoader());
        return new ExportResultArgs(bundle.getBoolean("isPdf", false));
    }
}
