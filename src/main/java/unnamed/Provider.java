/*
 * Shared provider whose delegate is built around a new Target at construction; get returns the
 * delegate's p field cast to Target.
 */
package unnamed;

public final class Provider implements o92 {
    public static final Provider INSTANCE = new Provider();

    public final r92 delegate;

    public Provider() {
        Target target = new Target();
        delegate = new r92(target);
    }

    @Override
    public final Object get() {
        return (Target) this.delegate.p;
    }
}
