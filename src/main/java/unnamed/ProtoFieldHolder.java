/*
 * A mutable ValueSlot holding one SlotValue in a public field.
 */
package unnamed;

public final class ProtoFieldHolder implements ValueSlot {

    public SlotValue value;
}
