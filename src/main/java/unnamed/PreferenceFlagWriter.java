/*
 * A suspend lambda whose type field picks one of three effects. Type 0 stores a boolean under
 * "premium_key" in the "premium" preferences. Type 1 stores it under "duplicate_key" in the
 * "duplicate" preferences. Any other type, which the Context-only constructor sets to 2, enables
 * or disables the RescheduleReceiver component. invoke() builds a fresh instance through create()
 * and runs its invokeSuspend directly with Unit, so each call works on a copy. For types 0 and 1
 * the flag is fixed at construction. For the default type it comes from invoke's first argument.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceFlagWriter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int type;
    public boolean enabled;
    /**
     * Holds a Context, a DuplicateRepository or a PremiumDB, matching the type. The casts in
     * invokeSuspend and create depend on that match.
     */
    public final Object context;

    public PreferenceFlagWriter(Object ctx, boolean enabled, Continuation cont, int type) {
        super(2, cont);
        this.type = type;
        this.context = ctx;
        this.enabled = enabled;
    }

    /**
     * enabled stays false here until create copies in the Boolean argument.
     */
    public PreferenceFlagWriter(Context context, Continuation continuation) {
        super(2, continuation);
        this.type = 2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (type) {
            default:
                // Only the default type reads p1's value. It must be a Boolean, or the cast
                // throws.
                Boolean enabledFlag = (Boolean) p1;
                ((PreferenceFlagWriter) create(enabledFlag, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Types 1 and 0 cast p1 to CoroutineScope, but create ignores it and reuses the stored
            // flag.
            case 1:
                ((PreferenceFlagWriter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 0:
                ((PreferenceFlagWriter) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (type) {
            default:
                // throwOnFailure rethrows if the incoming result holds a failure.
                ResultKt.throwOnFailure(obj);
                PackageManagerHelper.setComponentEnabled((Context) context, RescheduleReceiver.class, enabled);
                return Unit.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(obj);
                // Mode 0 opens the preferences file as private to the app.
                SharedPreferences prefs = ((DuplicateRepository) context).context.getSharedPreferences("duplicate", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("duplicate_key", enabled);
                editor.apply();
                editor.apply();
                return Unit.INSTANCE;
            }
            case 0: {
                ResultKt.throwOnFailure(obj);
                SharedPreferences prefs = ((PremiumDB) context).context.getSharedPreferences("premium", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("premium_key", enabled);
                editor.apply();
                editor.apply();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object param, Continuation cont) {
        switch (type) {
            default:
                // The copy gets type 2 and takes enabled from the Boolean parameter.
                Context ctx = (Context) context;
                PreferenceFlagWriter wrapped = new PreferenceFlagWriter(ctx, cont);
                wrapped.enabled = ((Boolean) param).booleanValue();
                return wrapped;
            case 1:
                return new PreferenceFlagWriter((DuplicateRepository) context, enabled, cont, 1);
            case 0:
                return new PreferenceFlagWriter((PremiumDB) context, enabled, cont, 0);
        }
    }
}
