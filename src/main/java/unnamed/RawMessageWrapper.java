/*
 * BaseHolder subclass that adds nothing and only forwards its MessageBase to the parent
 * constructor.
 */
package unnamed;

public final class RawMessageWrapper extends BaseHolder {
    public RawMessageWrapper(MessageBase messageBase) {
        super(messageBase);
    }
}
