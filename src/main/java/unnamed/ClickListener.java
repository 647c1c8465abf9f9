package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Cancel clicks of the compress dialogs (5 fast compress, 6 file size): leave the dialog; 4 the
 * batch result's rate entry: the app's store page.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (kind == 4) {
                ((com.dravodex.imgconverter.ui.multiple.MultipleDoneFragment) this.target).getBaseUtil().rateApp();
                return;
            }
            NavHostFragment.findNavController((Fragment) this.target).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
