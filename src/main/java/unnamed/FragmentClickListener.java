/*
 * Handles the batch edit screen's buttons. With kind 1 it copies the edit view model's current
 * picks into the shared view model before leaving; any other kind leaves without copying. Leaving
 * means navigateUp, and any failure is reported.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dravodex.imgconverter.ui.multiple.edit.BatchEditFragment;

/** The edit screen's buttons: 0 close (the edit is dropped), 1 save (the batch becomes the edit). */
public final class FragmentClickListener implements View.OnClickListener {
    public final BatchEditFragment fragment;
    public final int kind;

    public FragmentClickListener(BatchEditFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (kind == 1) {
                // The copy comes before navigateUp, so the shared view model already holds the new
                // picks when the previous screen comes back.
                fragment.getSharedViewModel().setPicks((java.util.List) fragment.getViewModel().pickLists.getValue());
            }
            NavHostFragment.findNavController(fragment).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
