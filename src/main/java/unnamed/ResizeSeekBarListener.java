package unnamed;

import android.widget.SeekBar;

import com.dravodex.imgconverter.ui.dialog.ResizeDialog;

/**
 * The resize dialog's percentage bar: a move by the user writes the percentage into its field;
 * every change updates the width and height shown for it.
 */
public final class ResizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ResizeDialog dialog;
    public final ResizeLayoutBinding binding;

    public ResizeSeekBarListener(ResizeDialog dialog, ResizeLayoutBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            String text = String.valueOf(progress);
            binding.percentageEditText.setText(text);
            binding.percentageEditText.setSelection(text.length());
        }
        dialog.updateDimensionLabels(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
