package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/** The fragment component, written by hand: the fragments take their injected values from it. */
public final class FragmentComponentImpl implements FragmentComponent, GeneratedComponent {
    public final ApplicationComponent singletonComponent;
    public final ActivityComponentImpl activityComponent;
    public final Fragment fragment;

    public FragmentComponentImpl(ApplicationComponent singletonComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }
}
