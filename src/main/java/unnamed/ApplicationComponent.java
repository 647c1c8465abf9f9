package unnamed;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponent;

/**
 * The application (singleton) component, written by hand in place of Hilt's generated one: it holds
 * the app-wide singletons.
 */
public final class ApplicationComponent implements GeneratedComponent {
    public final Context context;

    public ApplicationComponent(Context context) {
        this.context = context;
    }
}
