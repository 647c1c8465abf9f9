/*
 * Reads the full-screen screen's navigation arguments from a Bundle into a single non-null image
 * path, and rejects a bundle that lacks it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The arguments of fullScreenViewFragment: the path of the image to show. */
public final class FullScreenViewModel implements NavArgs {
    public final String path;

    public FullScreenViewModel(String path) {
        this.path = path;
    }

    public static FullScreenViewModel fromBundle(Bundle bundle) {
        // Sets the class loader first so the bundle can unpack its values using this app's
        // classes.
        bundle.setClassLoader(FullScreenViewModel.class.getClassLoader());
        // A missing key and a key that is present but null are two separate errors; both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("path")) {
            throw new IllegalArgumentException("Required argument \"path\" is missing and does not have an android:nullable=\"false\" value.");
        }
        String path = bundle.getString("path");
        if (path == null) {
            throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
        }
        return new FullScreenViewModel(path);
    }
}
