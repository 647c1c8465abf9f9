/*
 * Wraps a MessageBase by handing it unchanged to the BaseHolder constructor.
 */
package unnamed;

public final class DelegatingWrapper extends BaseHolder {

    public DelegatingWrapper(final MessageBase base) {
        super(base);
    }

}
