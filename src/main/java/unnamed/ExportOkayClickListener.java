/*
 * A click listener whose target is cast to ExportDoneDialog on every click. The click launches
 * that dialog's launcher with a null input.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.dialog.export.ExportDoneDialog;

/** Kind 3: ExportDoneDialog's okay button opens the system folder picker. */
public final class ExportOkayClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExportOkayClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // If the target is not an ExportDoneDialog the cast fails; that exception, like any thrown
        // by launch, is reported instead of thrown.
        try {
            ((ExportDoneDialog) target).launcher.launch(null);
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }
}
