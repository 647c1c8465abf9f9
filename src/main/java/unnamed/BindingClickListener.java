package unnamed;

import android.view.View;

/**
 * Row clicks of the batch options: 0 shows or hides the compress choices, 1 toggles the PNG
 * check box, 7 the EXIF check box (through the box's own click, so its listener runs).
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object binding;

    public BindingClickListener(int kind, Object binding) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                View choices = (View) ((CompressTagBinding) binding).groupScroll;
                choices.setVisibility(choices.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 1:
                ((View) ((PngBinding) binding).checkBox).performClick();
                return;
            default:
                ((View) ((MultipleBinding) binding).exif.second).performClick();
        }
    }
}
