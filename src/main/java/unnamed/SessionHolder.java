/*
 * Thin subclass that passes its MessageBase straight to BaseHolder and adds nothing.
 */
package unnamed;

public final class SessionHolder extends BaseHolder {
    public SessionHolder(MessageBase messageBase) {
        super(messageBase);
    }
}
