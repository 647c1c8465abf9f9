package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The producers of an activity-scoped view model for a fragment: 0 the activity's store, 1 its
 * creation extras, 2 its factory.
 */
public final class ProviderFunction extends ActivityViewModelSupplier {
    public ProviderFunction(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
