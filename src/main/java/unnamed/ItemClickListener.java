package unnamed;

import android.view.View;

/**
 * Row click of the single screen's EXIF part (kind 13): clicks its check box, so the box's own
 * listener runs.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BindingGroup binding;

    public ItemClickListener(int kind, BindingGroup binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ((View) binding.second).performClick();
    }
}
