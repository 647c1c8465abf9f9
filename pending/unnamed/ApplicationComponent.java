package unnamed;

import android.content.Context;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The application (singleton) component, written by hand in place of Hilt's generated one: it holds
 * the app-wide singletons and builds the activity-retained components.
 */
public final class ApplicationComponent implements GeneratedComponent,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    public final Context context;
    public final Provider<PremiumDB> premiumDBProvider;
    public final Provider<AppHelper> appHelperProvider;
    public final Provider<AppManager> appManagerProvider;

    public ApplicationComponent(Context context) {
        this.context = context;
        premiumDBProvider = DoubleCheck.provider(() -> new PremiumDB(context));
        appHelperProvider = DoubleCheck.provider(AppHelper::new);
        appManagerProvider = DoubleCheck.provider(AppManager::new);
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(ApplicationComponent.this);
            }
        };
    }
}
