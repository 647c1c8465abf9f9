package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.dravodex.imgconverter.activity.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component, written by hand: it injects MainActivity's fields and builds the fragment
 * components.
 */
public final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    public final ApplicationComponent singletonComponent;
    public final Activity activity;

    public ActivityComponentImpl(ApplicationComponent singletonComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activity = activity;
    }

    public final void injectMainActivity(MainActivity mainActivity) {
        mainActivity.appHelper = singletonComponent.appHelperProvider.get();
        mainActivity.premiumDB = singletonComponent.premiumDBProvider.get();
        mainActivity.appManager = singletonComponent.appManagerProvider.get();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentComponentImpl(singletonComponent, ActivityComponentImpl.this, fragment);
            }
        };
    }
}
