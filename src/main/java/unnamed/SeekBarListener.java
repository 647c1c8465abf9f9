/*
 * Feeds seek bar changes into one of two view models. In mode 0 the progress sets the quality, and
 * in any other mode it sets the width. Releasing the thumb makes the view model refresh.
 */
package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    /**
     * Both constructors store their view model here under the common ConverterSettingsViewModel
     * type.
     */
    public final ConverterSettingsViewModel owner;

    public SeekBarListener(ConvertViewModel convertViewModel, int mode) {
        this.mode = mode;
        this.owner = convertViewModel;
    }

    public SeekBarListener(com.dravodex.imgconverter.ui.multiple.MultipleViewModel multipleViewModel, int mode) {
        this.mode = mode;
        this.owner = multipleViewModel;
    }

    /** Both view models rebuild their results after a change, each in its own way. */
    private void refresh() {
        // Any owner that is not a ConvertViewModel is cast to MultipleViewModel.
        if (this.owner instanceof ConvertViewModel) {
            ((ConvertViewModel) this.owner).refresh();
        } else {
            ((com.dravodex.imgconverter.ui.multiple.MultipleViewModel) this.owner).refresh();
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                // Quality never drops below 1: a progress of 0 or less becomes 1, while 75 stays
                // 75.
                this.owner.setQuality(progress <= 0 ? 1 : progress);
                return;
            default:
                // Only progress below 10 is raised to 10; anything from 10 up passes through,
                // including values over 3072 (for example, 5 gives 10, 500 stays 500 and 4000
                // stays 4000).
                this.owner.setWidth((10 > progress || progress >= 3073) && progress <= 3072 ? 10 : progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Both branches refresh, so the mode makes no difference here; a refresh happens once at
        // the end of a drag, not on each progress change.
        switch (this.mode) {
            case 0:
                refresh();
                return;
            default:
                refresh();
                return;
        }
    }
}
