package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The producers of a fragment's activity-scoped view model (ConfigurationFragment): kind 0 the
 * activity's ViewModelStore, kind 1 its default CreationExtras, kind 2 its default factory.
 */
public final class LazyFactoryLambda extends ActivityViewModelSupplier {
    public LazyFactoryLambda(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}
