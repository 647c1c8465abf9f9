package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Cancel clicks of the compress dialogs (5 fast compress, 6 file size): leave the dialog. */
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
            NavHostFragment.findNavController((Fragment) this.target).navigateUp();
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
