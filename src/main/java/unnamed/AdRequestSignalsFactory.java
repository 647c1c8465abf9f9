/*
 * Builds a new ad2 on each d() call. The parts are the context from contextProvider, the lx4
 * client from clientProvider, pw3.a, and a function that the tl6 instance chain returns for the
 * name string on its second call.
 */
package unnamed;

import android.content.Context;

public final class AdRequestSignalsFactory implements j26 {
    public final r04 contextProvider;
    public final i26 clientProvider;

    public AdRequestSignalsFactory(r04 contextProvider, i26 clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final ad2 d() {
        r04 contextProvider = this.contextProvider;
        Context context = contextProvider.a();
        i26 clientProvider = this.clientProvider;
        lx4 client = (lx4) clientProvider.d();
        ow3 sdkConstants = pw3.a;
        // pw3.a goes through px5.s before it becomes the last ad2 argument.
        px5.s(sdkConstants);
        tl6 instance = tl6.B;
        // This call's result is discarded; the function used comes from the repeated call below.
        instance.q.f(context, gi2.b(), client);
        s22 adManagerArgs = gm5.b;
        uo3 sdkConstantsFunction = instance.q.f(context, gi2.b(), client).a("google.afma.sdkConstants.getSdkConstants", adManagerArgs, adManagerArgs);
        return new ad2(context, sdkConstantsFunction, gi2.b(), sdkConstants);
    }
}
