package unnamed;

import android.app.Dialog;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravodex.imgconverter.helper.model.Resolution;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A picked preset size of the custom dimension dialog: fills the width and height fields that the
 * fit mode keeps (both, the width only, or the height only), then closes the dialog.
 */
public final class ResolutionClickListener implements Function1<Object, Unit> {
    public final DimensionListener fitMode;
    public final AppCompatEditText editWidth;
    public final AppCompatEditText editHeight;
    public final Dialog dialog;
    public final int kind;

    public ResolutionClickListener(DimensionListener fitMode, AppCompatEditText editWidth, AppCompatEditText editHeight, Dialog dialog, int kind) {
        this.fitMode = fitMode;
        this.editWidth = editWidth;
        this.editHeight = editHeight;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object picked) {
        Resolution resolution = (Resolution) picked;
        if (!(fitMode instanceof FitToHeight)) {
            editWidth.setText(String.valueOf(resolution.getWidth()));
        }
        if (!(fitMode instanceof FitToWidth)) {
            editHeight.setText(String.valueOf(resolution.getHeight()));
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
