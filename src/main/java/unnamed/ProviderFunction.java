package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The producers of an activity-scoped view model for a fragment: 0 the activity's store, 1 its
 * factory, 2 its creation extras.
 */
public final class ProviderFunction extends ActivityViewModelSupplier {
    public ProviderFunction(Fragment fragment, int kind) {
        super(fragment, kind == 1 ? 2 : kind == 2 ? 1 : kind);
    }
}
