/*
 * Builds a new la2 on each d() call. It wraps o30.a and the gv3 obtained through jv3.E for the
 * provider's context, passing 17 and false.
 */
package unnamed;

public final class SessionInfoFactory implements j26 {
    public final r04 contextProvider;

    public SessionInfoFactory(r04 contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object d() {
        gv3 sessionInfo = (gv3) ((i26) jv3.E(this.contextProvider.a()).q).d();
        return new la2(o30.a, sessionInfo, 17, false);
    }
}
