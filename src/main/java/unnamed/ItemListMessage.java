/*
 * Message type holding one list of l36 items; the static block registers its shared default
 * instance with ta6, and m answers numbered requests.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends ta6 {

    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();

    private mb6 items = vd6.t;

    static {
        ta6.k(ItemListMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List<l36> getItemsList() {
        return this.items;
    }

    @Override
    public final Object m(int op) {
        // op is lowered by one first: ops 1, 3, 4, 5 and 6 yield the byte 1, a wd6 over the
        // default, a new instance, an st4 and the default; others throw.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new wd6(DEFAULT_INSTANCE, "", new Object[]{"", l36.class});
            case 3:
                return new ItemListMessage();
            case 4:
                return new st4(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
