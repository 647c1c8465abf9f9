/*
 * Message type holding a level with a presence bit, two booleans and two repeated lists whose
 * elements are Item and Extra. A single default instance is created and registered at class load.
 * dispatchMethod answers framework requests for that instance, a new instance, a builder or the
 * field-layout info. The indexed setters replace a list that is not flagged mutable before writing
 * into it.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends GeneratedBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int level;
    private ProtoList items;
    private boolean debug;
    private boolean enabled;
    private ProtoList extras;

    public final boolean hasLevel() {
        // Bit 0 of bitField0 records whether level was set; getLevel returns the field whatever
        // this bit says.
        return (this.bitField0 & 1) != 0;
    }

    public final int getLevel() {
        return this.level;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final Item getItems(int index) {
        return (Item) this.items.get(index);
    }

    public final ProtoList getExtrasList() {
        return this.extras;
    }

    public final int getExtrasCount() {
        return extras.size();
    }

    public final Extra getExtras(int index) {
        return (Extra) this.extras.get(index);
    }

    public final void setItems(int index, Item value) {
        ProtoList list = this.items;
        // A list not flagged mutable is swapped for the list ensureCapacity returns with room for
        // twice the current size, e.g. 4 elements asks for 8. The write then goes to the
        // replacement.
        if (!((ImmutableList) list).mutable) {
            int size = list.size();
            this.items = list.ensureCapacity(size + size);
        }

        this.items.set(index, value);
    }

    public final void setExtras(int index, Extra value) {
        ProtoList list = this.extras;
        if (!((ImmutableList) list).mutable) {
            int size = list.size();
            this.extras = list.ensureCapacity(size + size);
        }

        this.extras.set(index, value);
    }

    @Override
    public final Object dispatchMethod(
            int method) {
        // Request codes are shifted down by one. 1 returns the byte 1, 3 the field layout, 4 a new
        // empty message, 5 a builder and 6 the default instance. Any other code, including 2,
        // reaches throw null and raises NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                // The element classes Item and Extra are listed among the layout entries passed to
                // RawInfo.
                Object[] objects = {
                        "",
                        "",
                        "",
                        Item.class,
                        "",
                        Extra.class,
                        "",
                        "",
                };
                return new RawInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }

    static {
        // The default instance must exist before any dispatch call, because the builder and
        // default-instance requests return or wrap it.
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedBase.registerDefaultInstance(
                ConfigMessage.class, instance);
    }

    public ConfigMessage() {
        // Both lists start as the same shared empty list, so a fresh message reports zero items
        // and extras without allocating new lists.
        ProtoList empty = EmptyList.EMPTY;
        this.items = empty;
        this.extras = empty;
    }
}
