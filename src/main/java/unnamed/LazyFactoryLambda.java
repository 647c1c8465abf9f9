package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers of a fragment's activity-scoped view model (ConfigurationFragment): kind 0 the
 * activity's ViewModelStore, kind 1 its default CreationExtras, kind 2 its default factory.
 */
public final class LazyFactoryLambda implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;

    public LazyFactoryLambda(Fragment fragment, int kind) {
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
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
