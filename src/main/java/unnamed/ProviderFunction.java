package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity-scoped view model for a fragment: 0 the activity's store, 1 its
 * factory, 2 its creation extras.
 */
public final class ProviderFunction implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ProviderFunction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
