/*
 * Sits between the application component and the fragment components for one activity. It keeps
 * both, fills MainActivity's three injected fields from app-wide singletons, and makes a fresh
 * ImageActions built on the activity itself. It gives view model creation a factory built over the
 * application component, and each fragment builder passes both parents on to
 * FragmentComponentImpl.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dravodex.imgconverter.activity.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component, written by hand: it injects MainActivity's fields and builds the fragment
 * components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
    public final ApplicationComponent singletonComponent;
    public final Activity activity;

    public ActivityComponentImpl(ApplicationComponent singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    public final void injectMainActivity(MainActivity mainActivity) {
        // These providers are DoubleCheck ones, so every activity gets the same three instances.
        mainActivity.appHelper = singletonComponent.appHelperProvider.get();
        mainActivity.premiumDB = singletonComponent.premiumDBProvider.get();
        mainActivity.appManager = singletonComponent.appManagerProvider.get();
    }

    /** The app's helper for this activity: its dialogs need the activity's context and theme. */
    public final ImageActions provideBaseUtil() {
        // Not cached: each call, under any of the three names, builds a new helper. This one is
        // tied to the activity, unlike the app-wide one that uses the application context.
        return new ImageActions(activity);
    }

    /** The same helper, under the name the legacy results screen calls. */
    public final ImageActions baseUtil() {
        return provideBaseUtil();
    }

    /** The same helper, under the name the batch edit and configuration screens call. */
    public final ImageActions imageActions() {
        return provideBaseUtil();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The view model keys come from ViewModelComponentImpl, and its builder gets only the
        // application component, so view models reach singletons and not this activity.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelComponentImpl.keySet(), new ViewModelComponentImpl.Builder(singletonComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // build uses whatever fragment was set last; if fragment() was never called, it passes
        // null.
        return new FragmentComponentBuilder() {
            Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // The fragment component receives both parents, so it can reach app-wide
                // singletons and this activity's helpers.
                return new FragmentComponentImpl(singletonComponent, ActivityComponentImpl.this, fragment);
            }
        };
    }
}
