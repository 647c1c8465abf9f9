package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * What a dialog's activity-scoped view model lazy asks for: kind % 3 picks the activity's
 * store (0), its default creation extras (1) or its default factory (2).
 */
public class ActivityViewModelSupplier implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public ActivityViewModelSupplier(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind % 3) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
