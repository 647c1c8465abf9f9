package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application component to Hilt's ApplicationComponentManager; kind 10 is the
 * application's own, the only one the program asks for.
 */
public final class ComponentFactory implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public ComponentFactory(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        return new ApplicationComponent((Context) owner);
    }
}
