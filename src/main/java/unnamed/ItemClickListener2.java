package unnamed;

import android.view.View;

/**
 * Row click of the single screen's PNG part (kind 2): clicks its transparency check box, so the
 * box's own listener runs.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final PngBinding binding;
    public final int kind;

    public ItemClickListener2(PngBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((View) binding.checkBox).performClick();
    }
}
