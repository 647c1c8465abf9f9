/*
 * Adds no behaviour; it only passes a message to MessageBuilder's constructor.
 */
package unnamed;

public final class ProtoWrapper extends MessageBuilder {
    public ProtoWrapper(ProtoMessage arg) {
        super(arg);
    }
}
