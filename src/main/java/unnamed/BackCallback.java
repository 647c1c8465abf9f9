package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dravodex.imgconverter.ui.single.SingleDoneFragment;

/**
 * Back key callbacks, by kind; kind 5 is the single done screen, where back does what its back
 * button does.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public BackCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        SingleDoneFragment fragment = (SingleDoneFragment) target;
        new SingleDoneClickListener(fragment, 1).onClick(null);
    }
}
