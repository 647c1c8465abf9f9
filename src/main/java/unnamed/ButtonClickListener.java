package unnamed;

import android.view.View;

/** Row click of the single screen's compress part (kind 2): shows or hides the compress choices. */
public final class ButtonClickListener implements View.OnClickListener {
    public final CompressTagBinding binding;
    public final int kind;

    public ButtonClickListener(CompressTagBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        View choices = (View) binding.groupScroll;
        choices.setVisibility(choices.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
