/*
 * Supplies Hilt's view-model factory with a provider for each view model class it builds. Each
 * provider constructs a new instance from dependencies taken from the singleton
 * ApplicationComponent. Hilt's Builder collects the SavedStateHandle and builds the component;
 * getHiltViewModelMap then yields the provider for a requested class, and keySet lists which
 * classes that map covers. No assisted view models are registered, and neither the saved-state
 * handle nor the lifecycle is passed into any view model.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dravodex.imgconverter.ui.AdViewModel;
import com.dravodex.imgconverter.ui.home.HomeViewModel;
import com.dravodex.imgconverter.ui.multiple.edit.EditBatchViewModel;
import com.dravodex.imgconverter.ui.multiple.MultipleViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model component, written by hand: Hilt's view-model factory builds the app's view models
 * through it, each with the singletons it takes.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * Read once per getHiltViewModelMap call; its providers' get() calls run only when a view
     * model is actually built.
     */
    public final ApplicationComponent singletonComponent;
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(ApplicationComponent singletonComponent, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
    }

    /** The view models that Hilt's factory builds; any other goes to the default factory. */
    public static Map<Class<?>, Boolean> keySet() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // A component with null parts is enough here, because getHiltViewModelMap only captures
        // the singleton component inside lambdas and never dereferences it until a provider is
        // invoked.
        for (Class<?> type : new ViewModelComponentImpl(null, null).getHiltViewModelMap().keySet()) {
            // Only the keys matter; each value is true, for example MultipleViewModel.class maps
            // to true.
            keys.put(type, true);
        }
        return keys;
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        ApplicationComponent c = singletonComponent;
        // A new map with new providers on each call, and nothing is cached, so every provider
        // invocation builds a fresh view model.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The get() calls sit inside the lambda, so these dependencies are requested only when a
        // MultipleViewModel is built.
        map.put(MultipleViewModel.class, () -> new MultipleViewModel(c.context, c.premiumDBProvider.get(), c.configurationProvider.get(),
                c.mediaFileStoreProvider.get(), c.mediaSaverProvider.get(), c.conversionSettingsProvider.get(), c.documentTreeReaderProvider.get()));
        map.put(ImageListViewModel.class, () -> new ImageListViewModel(c.contentWriterProvider.get(), c.fileSaverProvider.get(),
                c.documentTreeReaderProvider.get(), c.conversionSettingsProvider.get()));
        map.put(HomeViewModel.class, () -> new HomeViewModel(c.context, c.premiumDBProvider.get(), c.rateUsDatabaseProvider.get(),
                c.appConfigurationProvider.get(), c.fileRepositoryProvider.get()));
        map.put(ConvertViewModel.class, () -> new ConvertViewModel(c.context, c.mediaFileStoreProvider.get(), c.conversionSettingsProvider.get(),
                c.mediaSaverProvider.get(), c.documentTreeReaderProvider.get(), c.fileSaverProvider.get(), c.premiumDBProvider.get(),
                c.fileRepositoryProvider.get(), c.configurationProvider.get()));
        map.put(EditBatchViewModel.class, () -> new EditBatchViewModel(c.conversionSettingsProvider.get()));
        // The storage comes from a new storage.LegacyStorage per view model rather than from the
        // singleton component.
        map.put(com.dravodex.imgconverter.ui.result.below30.ResultViewModel.class, () -> new com.dravodex.imgconverter.ui.result.below30.ResultViewModel(
                c.conversionSettingsProvider.get(), new storage.LegacyStorage()));
        map.put(AdViewModel.class, () -> new AdViewModel(c.context, c.premiumDBProvider.get()));
        map.put(ConfigurationViewModel.class, () -> new ConfigurationViewModel(c.configurationProvider.get()));
        map.put(SettingsViewModel.class, () -> new SettingsViewModel(c.configurationProvider.get()));
        return map;
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty, so no view model here is built through assisted injection.
        return Collections.emptyMap();
    }

    /** Hilt's builder of the view-model component. */
    public static final class Builder implements ViewModelComponentBuilder {
        public final ApplicationComponent singletonComponent;
        /**
         * Not final: set by savedStateHandle() after construction, and still null if build() runs
         * before that call.
         */
        public SavedStateHandle savedStateHandle;

        public Builder(ApplicationComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is accepted and dropped; nothing in this component keeps it.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each build() makes a new component carrying whatever handle was set so far.
            return new ViewModelComponentImpl(singletonComponent, savedStateHandle);
        }
    }
}
