package unnamed;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_percentage_layout that PercentageDialog keeps: first the cancel/okay row
 * (PremiumSuccessBinding), second the percentage field.
 */
public final class DialogPercentageLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final Object first;
    public final Object second;

    public DialogPercentageLayoutBinding(ScrollView rootView, PremiumSuccessBinding first, View second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
