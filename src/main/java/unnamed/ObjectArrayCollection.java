/*
 * Read-only collection base: every mutator throws UnsupportedOperationException, and toArray and
 * spliterator choose one of two method sets by variant. A subclass with a backing array can expose
 * it with index bounds, so toArray copies that range directly. Otherwise toArray fills the array
 * through copyInto or copyIntoReverse.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ObjectArrayCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public static final Object[] EMPTY_ARRAY_REVERSE = new Object[0];

    // Selects which of the two array layouts this collection uses.
    public final int variant;

    public ObjectArrayCollection(final int variant) {
        this.variant = variant;
    }

    // The collection is read-only.
    @Override
    public final boolean add(final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(final Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        if (variant == 0) {
            return CollectionSpliterators.primarySpliterator(this);
        }
        return CollectionSpliterators.secondarySpliterator(this);
    }

    @Override
    public final Object[] toArray() {
        // An empty argument makes toArray(Object[]) allocate an Object[] of the right size; for an
        // empty collection the shared empty array itself is returned.
        return toArray(variant == 0 ? EMPTY_ARRAY : EMPTY_ARRAY_REVERSE);
    }

    public abstract int copyInto(Object[] array);

    public abstract int copyIntoReverse(Object[] array);

    /**
     * Null means no backing array is exposed, so toArray uses the copy methods instead.
     */
    public Object[] internalArray() {
        return null;
    }

    public Object[] otherInternalArray() {
        return null;
    }

    public int startIndex() {
        throw new UnsupportedOperationException();
    }

    public int endIndex() {
        throw new UnsupportedOperationException();
    }

    public int otherEndIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Throws a NullPointerException for a null argument before any other work.
        array.getClass();
        final int size = this.size();
        final int length = array.length;

        if (length < size) {
            final Object[] internalArray = (variant == 0) ? this.internalArray() : this.otherInternalArray();
            if (internalArray != null) {
                final int startIndex = this.startIndex();
                final int endIndex = (variant == 0) ? this.endIndex() : this.otherEndIndex();
                // The copy takes the runtime type of the passed array, so a String[] argument
                // yields a String[].
                return Arrays.copyOfRange(internalArray, startIndex, endIndex, array.getClass());
            }
            // Shrinking to length 0 first means the new array of length size starts all null
            // rather than holding the caller's elements.
            if (length != 0) {
                array = Arrays.copyOf(array, 0);
            }
            array = Arrays.copyOf(array, size);
        } else if (length > size) {
            // The slot right after the last element is nulled to mark the end; for size 3 and
            // length 5, index 3 becomes null and index 4 is left unchanged.
            array[size] = null;
        }

        if (variant == 0) {
            this.copyInto(array);
        } else {
            this.copyIntoReverse(array);
        }
        return array;
    }
}
