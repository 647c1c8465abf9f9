package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;

/**
 * Type 0 stores the premium flag, type 1 the duplicate flag, and any other type enables or
 * disables RescheduleReceiver.
 */
public final class PreferenceFlagWriter extends ha2 implements SuspendFunction2 {
    public final int type;
    public boolean enabled;
    public final Object context;

    public PreferenceFlagWriter(Object ctx, boolean enabled, Continuation2 cont, int type) {
        super(2, cont);
        this.type = type;
        this.context = ctx;
        this.enabled = enabled;
    }

    /**
     * Uses type 2. enabled stays false until create sets it from the parameter.
     */
    public PreferenceFlagWriter(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.type = 2;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The default type reads the flag from p1. Types 0 and 1 ignore p1's value and reuse this
        // instance's flag.
        switch (type) {
            default:
                Boolean enabledFlag = (Boolean) p1;
                ((PreferenceFlagWriter) create(enabledFlag, (Continuation2) p2)).invokeSuspend(bg2.a);
                return bg2.a;
            case 1:
                ((PreferenceFlagWriter) create((rw) p1, (Continuation2) p2)).invokeSuspend(bg2.a);
                return bg2.a;
            case 0:
                ((PreferenceFlagWriter) create((rw) p1, (Continuation2) p2)).invokeSuspend(bg2.a);
                return bg2.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (type) {
            default:
                ba6.i(obj);
                ComponentToggler.setComponentEnabled((Context) context, RescheduleReceiver.class, enabled);
                return bg2.a;
            case 1: {
                ba6.i(obj);
                // Mode 0 is Context.MODE_PRIVATE. Each type keeps its own preferences file and
                // key.
                SharedPreferences prefs = ((DuplicateChecker) context).context.getSharedPreferences("duplicate", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("duplicate_key", enabled);
                editor.apply();
                editor.apply();
                return bg2.a;
            }
            case 0: {
                ba6.i(obj);
                SharedPreferences prefs = ((ResolutionRepository) context).context.getSharedPreferences("premium", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("premium_key", enabled);
                editor.apply();
                editor.apply();
                return bg2.a;
            }
        }
    }

    @Override
    public final Continuation2 create(Object param, Continuation2 cont) {
        switch (type) {
            default:
                Context ctx = (Context) context;
                PreferenceFlagWriter wrapped = new PreferenceFlagWriter(ctx, cont);
                wrapped.enabled = ((Boolean) param).booleanValue();
                return wrapped;
            case 1:
                return new PreferenceFlagWriter((DuplicateChecker) context, enabled, cont, 1);
            case 0:
                return new PreferenceFlagWriter((ResolutionRepository) context, enabled, cont, 0);
        }
    }
}
