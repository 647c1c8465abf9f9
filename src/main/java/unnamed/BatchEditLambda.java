package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * What the edit screen's view model lazies ask for: kinds 0-2 the activity's store (0), creation
 * extras (1) and factory (2) for the shared view model; kinds 3-5 the same of the fragment itself
 * for its own view model.
 */
public final class BatchEditLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public BatchEditLambda(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 3:
                return fragment.getViewModelStore();
            case 4:
                return fragment.getDefaultViewModelCreationExtras();
            default:
                return fragment.getDefaultViewModelProviderFactory();
        }
    }
}
