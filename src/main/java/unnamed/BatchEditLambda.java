package unnamed;

import androidx.fragment.app.Fragment;

/**
 * What the edit screen's view model lazies ask for: kinds 0-2 the activity's store (0), creation
 * extras (1) and factory (2) for the shared view model; kinds 3-5 the same of the fragment itself
 * for its own view model.
 */
public final class BatchEditLambda extends ActivityViewModelSupplier {
    public BatchEditLambda(Fragment fragment, int kind) {
        super(fragment, kind);
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return fragment.getViewModelStore();
            case 4:
                return fragment.getDefaultViewModelCreationExtras();
            case 5:
                return fragment.getDefaultViewModelProviderFactory();
            default:
                return super.invoke();
        }
    }
}
