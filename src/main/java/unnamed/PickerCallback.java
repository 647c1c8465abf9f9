/*
 * Receives the images picked on the edit screen and passes them, with the edit view model's
 * current pickLists, to the shared view model's addPicked; kind is only stored.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

import java.util.List;

/** Kind 1: the images picked on the edit screen join the edited batch. */
public final class PickerCallback implements ActivityResultCallback<List<Uri>> {
    public final int kind;
    public final BatchEditFragment fragment;

    public PickerCallback(int kind, BatchEditFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(List<Uri> uris) {
        // A null or empty result adds nothing.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        fragment.getSharedViewModel().addPicked(uris, fragment.getViewModel().pickLists);
    }
}
