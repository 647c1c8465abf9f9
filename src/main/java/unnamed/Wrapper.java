package unnamed;

public abstract class Wrapper extends BaseWrapper {

    /**
     * Returns the value itself when it already is a Wrapper; otherwise wraps it in a new WrapperImpl.
     */
    public static Wrapper wrap(Value v) {
        if (v instanceof Wrapper) {
            return (Wrapper) v;
        } else {
            return new WrapperImpl(v);
        }
    }
}
