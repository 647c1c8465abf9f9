/*
 * Serves as the Hilt fragment component for one fragment and holds the application component, the
 * activity component and the fragment it was made for. As FragmentEntryPoint it gives Hilt's
 * view-model factory the set of view-model keys and a builder for view-model components tied to
 * the same application component. It also implements the injector interfaces of the batch edit and
 * result fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component, written by hand: the fragments take their injected values from it. */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, BatchEditFragment_GeneratedInjector, ResultFragmentInjector {
    public final ApplicationComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ApplicationComponent singletonComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    /**
     * Each call creates a new factory and a new builder.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keySet(), new ViewModelComponentImpl.Builder(singletonComponent));
    }
}
