package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The file-size dialog's navigation arguments: which view model it edits (neither flag: single convert). */
public final class FileSizeDialogArgs implements NavArgs {
    public final boolean compressMode;
    public final boolean conversionMode;

    public FileSizeDialogArgs(boolean compressMode, boolean conversionMode) {
        this.compressMode = compressMode;
        this.conversionMode = conversionMode;
    }

    public static FileSizeDialogArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(FileSizeDialogArgs.class.getClassLoader());
        return new FileSizeDialogArgs(bundle.getBoolean("compressMode", false), bundle.getBoolean("conversionMode", false));
    }
}
