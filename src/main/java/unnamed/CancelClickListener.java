/*
 * Forwards a click to the dialog's navigateBack; the target is held as Object and cast on each
 * click.
 */
package unnamed;

import android.view.View;

import com.dravodex.imgconverter.ui.dialog.export.ExportDoneDialog;

/** Kind 1: ExportDoneDialog's cancel button closes the dialog. */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target of any other type throws ClassCastException here, since the cast is unchecked.
     */
    @Override
    public final void onClick(View view) {
        ((ExportDoneDialog) target).navigateBack();
    }
}
