package unnamed;

import android.view.View;

import com.dravodex.imgconverter.helper.model.Resolution;
import com.dravodex.imgconverter.ui.dialog.ResizeDialog;

/**
 * Buttons of the resize dialog: 0 fit to width, 1 fit to height, 8 fit both sides (the typed
 * sizes are kept); 2 cancel; 3 no resize, 4 auto, 5 custom (keeps the custom type already shown,
 * else percentage), 6 the percentage tab, 7 the pixels tab.
 */
public final class ResizeClickListener implements View.OnClickListener {
    public final ResizeDialog dialog;
    public final int kind;

    public ResizeClickListener(ResizeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0:
                    dialog.updateFitMode(FitToWidth.INSTANCE, typedResolution());
                    return;
                case 1:
                    dialog.updateFitMode(FitToHeight.INSTANCE, typedResolution());
                    return;
                case 2:
                    androidx.navigation.fragment.NavHostFragment.findNavController(dialog).navigateUp();
                    return;
                case 3:
                    dialog.updateResizeMode(OriginalResize.INSTANCE);
                    return;
                case 4:
                    dialog.updateResizeMode(AutoResize.INSTANCE);
                    return;
                case 5:
                    dialog.updateResizeMode(dialog.resizeMode instanceof CustomResize ? dialog.resizeMode : new CustomResize(PercentageType.INSTANCE));
                    return;
                case 6:
                    dialog.updateResizeMode(new CustomResize(PercentageType.INSTANCE));
                    return;
                case 7:
                    dialog.updateResizeMode(new CustomResize(PixelType.INSTANCE));
                    return;
                default:
                    dialog.updateFitMode(FitToBoth.INSTANCE, typedResolution());
            }
        } catch (Exception e) {
            FileUtils2.reportError(e);
        }
    }

    /** The sizes in the two fields (an empty side as 0), or null when both are empty. */
    private Resolution typedResolution() {
        ResizeLayoutBinding binding = dialog.binding;
        Integer width = kotlin.text.StringsKt.toIntOrNull(String.valueOf(binding.adjustWidthEdit.getText()).trim());
        Integer height = kotlin.text.StringsKt.toIntOrNull(String.valueOf(binding.adjustHeightEdit.getText()).trim());
        if (width == null && height == null) {
            return null;
        }
        return new Resolution(width != null ? width : 0, height != null ? height : 0);
    }
}
