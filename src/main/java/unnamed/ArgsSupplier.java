/*
 * Reads the fragment's arguments at each call rather than at construction, so a bundle set after
 * this supplier is made is still the one returned.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/** Hands a dialog's navigation-args lazy the fragment's arguments. */
public final class ArgsSupplier implements Function0<Bundle> {
    public final int kind;
    public final Fragment fragment;

    public ArgsSupplier(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Throws rather than return null, so callers never receive a null Bundle.
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
