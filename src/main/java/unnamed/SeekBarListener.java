package unnamed;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final ConvertViewModel owner;

    public SeekBarListener(ConvertViewModel convertViewModel, int mode) {
        this.mode = mode;
        this.owner = convertViewModel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                this.owner.setQuality(progress <= 0 ? 1 : progress);
                return;
            default:
                this.owner.setWidth((10 > progress || progress >= 3073) && progress <= 3072 ? 10 : progress);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
                this.owner.refresh();
                return;
            default:
                this.owner.refresh();
                return;
        }
    }
}
