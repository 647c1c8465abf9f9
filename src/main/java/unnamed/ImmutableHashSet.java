/*
 * Immutable set with two views of its elements: elements keeps them in order for copying and
 * iteration, while hashTable is an open-addressed table probed linearly by contains. hashCode is
 * stored precomputed rather than summed on each call. Iteration goes through an ArraySnapshotList
 * built on first use and cached in the inherited field s.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableHashSet extends af4 {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    /**
     * The shared empty set has a zero-length table, so contains returns false at once.
     */
    public static final ImmutableHashSet EMPTY_SET = new ImmutableHashSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);
    public final transient Object[] elements;
    public final transient int hashCode;
    /**
     * Slots hold elements or null. mask is ANDed with the hash, so it must equal the table length
     * minus one with a power-of-two length, and at least one slot must stay null, or contains
     * never ends for an absent element.
     */
    public final transient Object[] hashTable;
    public final transient int mask;
    public final transient int size;

    public ImmutableHashSet(int hashCode, int mask, int size, Object[] elements, Object[] hashTable) {
        super(1);
        this.elements = elements;
        this.hashCode = hashCode;
        this.hashTable = hashTable;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object object) {
        if (object != null) {
            Object[] table = this.hashTable;
            if (table.length != 0) {
                // The element's hashCode is scrambled by a multiply, rotate and multiply before
                // masking; elements must have been placed in hashTable with this same scrambling,
                // or lookups miss them.
                int rotateLeft = Integer.rotateLeft(object.hashCode() * -862048943, 15) * 461845907;
                int tableMask = this.mask;
                int slot = rotateLeft & tableMask;
                // Linear probing until an empty slot or a match.
                while (true) {
                    Object candidate = this.hashTable[slot];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(object)) {
                        return true;
                    }
                    slot = (slot + 1) & tableMask;
                }
            }
        }
        return false;
    }

    @Override
    public final int b(Object[] target) {
        // Copies size elements into target from index 0, so target must have room for all of them;
        // the returned count lets the caller advance its own index.
        int count = this.size;
        System.arraycopy(this.elements, 0, target, 0, count);
        return count;
    }

    @Override
    public final int c() {
        return this.size;
    }

    @Override
    public final Object[] g() {
        // Returns the backing array itself, so callers must not write to it.
        return this.elements;
    }

    @Override
    public final int e() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Iterator iterator() {
        // The iteration order is that of elements; the list is built once, and an empty set shares
        // ArraySnapshotList.EMPTY.
        SnapshotList list = this.s;
        if (list == null) {
            // Reading the field only makes sure its class is initialized.
            ListConstant unusedValue = SnapshotList.DEFAULT;
            int count = this.size;
            if (count == 0) {
                list = ArraySnapshotList.EMPTY;
            } else {
                list = new ArraySnapshotList(elements, count);
            }
            this.s = list;
        }
        return list.listIterator(0);
    }
}
