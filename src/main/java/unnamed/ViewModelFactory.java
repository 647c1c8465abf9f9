/*
 * Creates view models in a mode picked by i, with obj holding what that mode needs. In b, mode 0
 * builds a j3 from a MainActivity, mode 1 resolves Hilt view models through a provider map or an
 * assisted factory, mode 2 defers to a, which builds mu0 from an Application, and other modes
 * search tj2 initializers by class.
 */
package unnamed;

import android.app.Application;

import com.dravodex.imgconverter.activity.MainActivity;

import java.util.Arrays;

public final class ViewModelFactory implements vj2 {

    /**
     * Mode selector: 0, 1 and 2 have their own branches, and any other value uses the initializer
     * search.
     */
    public final int i;

    /**
     * Cast per mode to MainActivity, ao4, Application or a tj2 array, so it must match i.
     */
    public final Object obj;

    public ViewModelFactory(final int index, final Object object) {
        this.i = index;
        this.obj = object;
    }

    @Override
    public final rj2 a(final Class modelClass) {
        // Only mode 2 can create without extras; every other mode throws
        // UnsupportedOperationException.
        switch (this.i) {
            case 0:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 1:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            case 2:
                // Any requested class that mu0 is assignable to is accepted, such as mu0 or a
                // supertype; otherwise br1.k reports it and null follows.
                if (modelClass.isAssignableFrom(mu0.class)) {
                    return new mu0((Application) this.obj);
                }
                br1.k("Unknown ViewModel class");
                return null;
            default:
                throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        }
    }

    @Override
    public final rj2 b(final Class modelClass, final fc1 fc1) {
        rj2 rj2 = null;
        switch (this.i) {
            case 0:
                is isVar = new is(fc1);
                // The activity's i3 component, fetched by u56.d, supplies the j10 that g10 wraps;
                // the extras go to is.
                MainActivity mainActivity = (MainActivity) this.obj;
                j10 j10Var = ((j10) (i3) u56.d(mainActivity, i3.class)).b;
                return new j3(new g10(j10Var), isVar);
            case 1:
                jx1 jx1 = new jx1();
                ao4 ao4 = (ao4) this.obj;
                r10.a(fc1);
                j10 j10Var2 = (j10) ao4.q;
                k10 k10Var = new k10();
                k10Var.a = new i10(j10Var2, 0, 1);
                k10Var.b = new i10(j10Var2, 1, 1);
                k10Var.c = new i10(j10Var2, 2, 1);
                k10Var.d = new i10(j10Var2, 3, 1);
                k10Var.e = new i10(j10Var2, 4, 1);
                k10Var.f = new i10(j10Var2, 5, 1);
                k10Var.g = new i10(j10Var2, 6, 1);
                k10Var.h = new i10(j10Var2, 7, 1);
                k10Var.i = new i10(j10Var2, 8, 1);
                k10 k10Var2 = (k10) ba6.e(k10Var, os0.class);
                mo4.a(9, "expectedSize");
                // oc0 is sized for nine entries and gets the nine providers; its e() map is then
                // queried by the model's class name.
                oc0 oc0 = new oc0(9, 6);
                oc0.s("", k10Var2.a);
                oc0.s("", k10Var2.b);
                oc0.s("", k10Var2.c);
                oc0.s("", k10Var2.d);
                oc0.s("", k10Var2.e);
                oc0.s("", k10Var2.f);
                oc0.s("", k10Var2.g);
                oc0.s("", k10Var2.h);
                oc0.s("", k10Var2.i);
                ap1 provider = (ap1) oc0.e().get(modelClass.getName());
                j9 j9Var = ps0.d;
                // The creation callback, if any, comes from the extras under ps0.d; obj2 is the
                // assisted factory registered for the class in ts1.w.
                wn0 wn0 = (wn0) fc1.a.get(j9Var);
                ba6.e(k10Var, os0.class);
                Object obj2 = ts1.w.get(modelClass);
                // Without an assisted factory the class must be in the provider map and no
                // callback may be given; with one, the callback is required and the provider map
                // must not list it. Each z9.d failure returns null.
                if (obj2 == null) {
                    if (wn0 != null) {
                        z9.d(modelClass.getName(), " does not have an assisted factory specified in @HiltViewModel.",
                                "Found creation callback but class ");
                        return rj2;
                    }
                    if (provider == null) {
                        z9.d(modelClass.getName(),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                                "Expected the @HiltViewModel-annotated class ");
                        return rj2;
                    }
                    rj2 = (rj2) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (wn0 == null) {
                        z9.d(modelClass.getName(),
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                                "Found @HiltViewModel-annotated class ");
                        return rj2;
                    }
                    rj2 = (rj2) wn0.invoke(obj2);
                }
                ns0 ns0 = new ns0(jx1);
                sj2 impl = rj2.a_2;
                // Already cleared: close right away, otherwise keep it for later
                if (impl.d) {
                    sj2.a(ns0);
                } else {
                    synchronized (impl.a) {
                        impl.c.add(ns0);
                    }
                }
                return rj2;
            case 2:
                return a(modelClass);
        }
        // Other modes: is1.a gives the class handle ep, and the first tj2 whose a equals ep builds
        // the model by applying its b to the extras. With entries for X then Y, asking for Y stops
        // at index 1.
        ep ep = is1.a(modelClass);
        tj2[] initializers = (tj2[]) this.obj;
        tj2[] tj2Arr = Arrays.copyOf(initializers, initializers.length);
        int length = tj2Arr.length;
        int i2 = 0;
        tj2 found;
        while (true) {
            if (i2 >= length) {
                found = null;
                break;
            }
            found = tj2Arr[i2];
            if (found.a.equals(ep)) {
                break;
            }
            i2++;
        }
        if (found != null) {
            rj2 = (rj2) found.b.invoke(fc1);
        }
        // No match, or a match that returned null, is reported by br1.g before null is returned.
        if (rj2 == null) {
            br1.g(ew.j("No initializer set for given class ", ep.b()));
        }
        return rj2;
    }

    @Override
    public final rj2 c(final ep ep, final fc1 fc1) {
        // Every case makes the same r70.b call, so c does not depend on i.
        switch (this.i) {
            case 0:
                return r70.b(this, ep, fc1);
            case 1:
                return r70.b(this, ep, fc1);
            default:
                return r70.b(this, ep, fc1);
        }
    }
}
