/*
 * Directions to fullScreenViewFragment: the action id is the destination id, and the image path
 * travels under the "path" key.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.dravodex.imgconverter.R;

/** Opens fullScreenViewFragment on the image at path. */
public final class NavigateAction implements NavDirections {
    public final String path;

    public NavigateAction(String path) {
        this.path = path;
    }

    @Override
    public int getActionId() {
        return R.id.fullScreenViewFragment;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call.
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        return bundle;
    }
}
