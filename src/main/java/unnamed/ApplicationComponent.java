/*
 * Holds one lazily created instance of each app-wide service, all built from the one application
 * context given to the constructor. Every field is a DoubleCheck provider, so an instance is
 * created on its first get and reused afterwards. Two providers depend on others and fetch them at
 * their own first get. retainedComponentBuilder builds the activity-retained components, each of
 * which gets this component as its root.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.Set;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * The application (singleton) component, written by hand in place of Hilt's generated one: it holds
 * the app-wide singletons and builds the activity-retained components.
 */
public final class ApplicationComponent implements GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * The context every context-taking singleton below is built with.
     */
    public final Context context;
    public final Provider<PremiumDB> premiumDBProvider;
    public final Provider<AppHelper> appHelperProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<ImageActions> baseActionsProvider;
    public final Provider<SavedStorageManager> savedStorageManagerProvider;
    public final Provider<FastDatabase> fastDatabaseProvider;
    public final Provider<DuplicateRepository> duplicateRepositoryProvider;
    public final Provider<DocumentTreeReader> documentTreeReaderProvider;
    public final Provider<ConversionSettings> conversionSettingsProvider;
    public final Provider<MediaFileStore> mediaFileStoreProvider;
    public final Provider<ContentWriter> contentWriterProvider;
    public final Provider<MediaSaver> mediaSaverProvider;
    public final Provider<FileSaver> fileSaverProvider;
    public final Provider<GlideUtil> glideUtilProvider;
    public final Provider<SettingsStore> configurationProvider;
    public final Provider<FileRepository> fileRepositoryProvider;
    public final Provider<data.RateUsDatabase> rateUsDatabaseProvider;
    public final Provider<data.AppConfiguration> appConfigurationProvider;
    /** The names the batch screens read the Glide helper and the conversion settings under. */
    public final Provider<GlideUtil> glideProvider;
    public final Provider<ConversionSettings> settingsProvider;

    public ApplicationComponent(Context context) {
        this.context = context;
        // Each lambda runs at most once, on the first get, so nothing is built in the constructor.
        premiumDBProvider = DoubleCheck.provider(() -> new PremiumDB(context));
        appHelperProvider = DoubleCheck.provider(AppHelper::new);
        appManagerProvider = DoubleCheck.provider(AppManager::new);
        // This ImageActions uses the application context; ActivityComponentImpl builds its own
        // per-activity one instead.
        baseActionsProvider = DoubleCheck.provider(() -> new ImageActions(context));
        savedStorageManagerProvider = DoubleCheck.provider(() -> new SavedStorageManager(context));
        fastDatabaseProvider = DoubleCheck.provider(() -> new FastDatabase(context));
        duplicateRepositoryProvider = DoubleCheck.provider(() -> new DuplicateRepository(context));
        documentTreeReaderProvider = DoubleCheck.provider(() -> new DocumentTreeReader(context));
        conversionSettingsProvider = DoubleCheck.provider(() -> new ConversionSettings(context));
        mediaFileStoreProvider = DoubleCheck.provider(() -> new MediaFileStore(context));
        contentWriterProvider = DoubleCheck.provider(() -> new ContentWriter(context));
        // The dependencies are fetched when MediaSaver is first requested, so MediaSaver shares
        // the same settings and writer instances as every other caller.
        mediaSaverProvider = DoubleCheck.provider(() -> new MediaSaver(conversionSettingsProvider.get(), contentWriterProvider.get()));
        // The same lazy chaining: FileSaver shares the app-wide ImageActions and MediaFileStore.
        fileSaverProvider = DoubleCheck.provider(() -> new FileSaver(baseActionsProvider.get(), mediaFileStoreProvider.get()));
        glideUtilProvider = DoubleCheck.provider(() -> new GlideUtil(context));
        configurationProvider = DoubleCheck.provider(() -> new SettingsStore(context));
        // This is the same provider object, so both names give the one GlideUtil.
        glideProvider = glideUtilProvider;
        fileRepositoryProvider = DoubleCheck.provider(() -> new FileRepository(context));
        rateUsDatabaseProvider = DoubleCheck.provider(() -> new data.RateUsDatabase(context));
        appConfigurationProvider = DoubleCheck.provider(() -> new data.AppConfiguration(context));
        // The same provider object as conversionSettingsProvider, so both names give one
        // ConversionSettings.
        settingsProvider = conversionSettingsProvider;
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The holder is dropped, and the retained component is built without it.
                return this;
            }

            @Override
            public ActivityRetainedComponent build() {
                // Each build makes a new retained component sharing this application component.
                return new ActivityRetainedComponentImpl(ApplicationComponent.this);
            }
        };
    }

    /** No module disables Hilt's fragment getContext() fix, so it stays on. */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
