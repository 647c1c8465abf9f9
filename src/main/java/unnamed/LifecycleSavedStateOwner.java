/*
 * Lazily creates the lifecycle registry and saved-state controller on first access through d(),
 * e() or g(), then runs the supplied initializer once. ensureInitialized() is idempotent. The
 * attacher is attached before the initializer runs, so the initializer sees a working controller.
 * c() builds creation extras from the owner: the Application found by unwrapping the context, the
 * owner, this object, and the owner's argument bundle when present.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class LifecycleSavedStateOwner implements fs0, hz1, xj2 {

    public final kl0 owner;
    public final wj2 viewModelStore;
    /**
     * Stays null until ensureInitialized runs. Its non-null value also marks that initialization
     * happened.
     */
    public w11 lifecycleRegistry = null;
    public final AppRunnable initializer;
    public DocumentFileWrapper savedStateController = null;

    public LifecycleSavedStateOwner(kl0 owner, wj2 viewModelStore, AppRunnable initializer) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    public final void handleLifecycleEvent(i11 event) {
        // Requires ensureInitialized to have run first, because lifecycleRegistry is null before
        // that.
        lifecycleRegistry.d(event);
    }

    public final void ensureInitialized() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new w11(this);
            SavedStateAttacher attacher = new SavedStateAttacher(this, new ProviderCallback(12, this));
            savedStateController = new DocumentFileWrapper(attacher);
            // Attach happens after the controller exists and before the initializer runs.
            attacher.attach();
            initializer.run();
        }
    }

    @Override
    public final fc1 c() {
        kl0 owner = this.owner;
        Application application = null;
        Context context = owner.O().getApplicationContext();

        // Unwrap the context until the Application is found
        while(true) {
            // A context that is not a ContextWrapper ends the search, leaving application null so
            // no APPLICATION entry is added.
            if(!(context instanceof ContextWrapper)) {
                break;
            }

            if(context instanceof Application) {
                application = (Application)context;
                break;
            }

            context = ((ContextWrapper)context).getBaseContext();
        }

        fc1 extras = new fc1(0);
        Map map = extras.a;
        if(application != null) {
            map.put(ApplicationKeys.APPLICATION, application);
        }
        map.put(CreationKeys.OWNER, owner);
        map.put(CreationKeys.OWNER_REGISTRY, this);
        // The owner's bundle goes in as DEFAULTS only when it is non-null.
        Bundle arguments = owner.u;
        if(arguments != null) {
            map.put(CreationKeys.DEFAULTS, arguments);
        }
        return extras;
    }

    @Override
    public final wj2 d() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final PremiumSuccessBinding e() {
        ensureInitialized();
        return (PremiumSuccessBinding)this.savedStateController.registry;
    }

    @Override
    public final w11 g() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
