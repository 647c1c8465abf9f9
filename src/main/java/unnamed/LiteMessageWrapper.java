/*
 * BaseHolder subclass that only forwards a MessageBase to the parent constructor.
 */
package unnamed;

public final class LiteMessageWrapper extends BaseHolder {
    public LiteMessageWrapper(MessageBase messageBase) {
        super(messageBase);
    }
}
