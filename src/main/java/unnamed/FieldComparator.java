/*
 * Orders TaggedValue objects of equal type by a rule for each type: booleans and object references
 * by equality, longs and doubles numerically, byte sequences by unsigned bytes and then length,
 * and lists element by element through a recursive call. The switch key is the type shifted by an
 * offset computed from a local array, and the descending flag gates the cases that only test
 * equality. A ValueException from a value accessor becomes an AssertionError; values of different
 * types go through ComparisonChecks.check() and compare as 0.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;

public final class FieldComparator implements Comparator {
    public final boolean descending;

    public FieldComparator(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object objA, Object objB) {
        // A new int array is all zeros, so remainder comes out 0; the mixed value depends on
        // BitMixer.mix.
        int[] parts = new int[8];
        int part0 = parts[0];
        int part1 = parts[1];
        int part2 = parts[2];
        int part3 = parts[3];
        int part4 = parts[4];
        int part5 = parts[5];
        int part6 = parts[6];
        int part7 = parts[7];
        int mixed = BitMixer.mix(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
        int remainder = part7 % 496612959;
        TaggedValue fA = (TaggedValue) objA;
        TaggedValue fB = (TaggedValue) objB;
        if (fA.type == fB.type) {
            int offset = remainder ^ mixed;
            if (fA.type != 0) {
                try {
                    // Each case label is matched against the type plus that offset, not against
                    // the type alone.
                    switch (fA.type + offset) {
                        case 1:
                            // With descending false this case throws IllegalArgumentException;
                            // otherwise equal booleans give 0 and unequal ones give 1.
                            if (!this.descending) {
                                throw new IllegalArgumentException();
                            }
                            if (fA.booleanValue() == fB.booleanValue()) {
                                return 0;
                            }
                            return 1;
                        case 2:
                            return Long.compare(fA.longValue(), fB.longValue());
                        case 3:
                            ByteSequence pA = fA.bytesValue();
                            ByteSequence pB = fB.bytesValue();
                            int rA = 0;
                            int rB = 0;
                            while (true) {
                                // Bytes compare as unsigned values, so 0xFF sorts above 0x02; when
                                // one sequence is a prefix of the other, the shorter sorts first,
                                // as {1,2} before {1,2,3}.
                                if (rA >= pA.bytes.length || rB >= pB.bytes.length) {
                                    return Integer.compare(pA.bytes.length, pB.bytes.length);
                                }
                                int i4 = ByteSequence.unsigned(pA.byteAt(rA));
                                int i5 = ByteSequence.unsigned(pB.byteAt(rB));
                                int i6 = Integer.compare(i4, i5);
                                if (i6 != 0) {
                                    return i6;
                                }
                                rA++;
                                rB++;
                            }
                        case 4:
                            Iterator itA = fA.listValue().iterator();
                            Iterator itB = fB.listValue().iterator();
                            // Elements are compared by this same method, so they must be
                            // TaggedValue too; the first nonzero result wins, and a list that runs
                            // out first sorts lower.
                            while (itA.hasNext()) {
                                if (!itB.hasNext()) {
                                    return 1;
                                }
                                int d = compare(itA.next(), itB.next());
                                if (d != 0) {
                                    return d;
                                }
                            }
                            if (itB.hasNext()) {
                                return -1;
                            }
                            return 0;
                        case 5:
                            if (!this.descending) {
                                throw new IllegalArgumentException();
                            }
                            if (fA.objectValue() == fB.objectValue()) {
                                return 0;
                            }
                            return 1;
                        case 6:
                            return Double.compare(fA.doubleValue(), fB.doubleValue());
                        default:
                            return 0;
                    }
                } catch (ValueException e) {
                    AssertionError e2 = new AssertionError(TextResolver.resolve(""), e);
                    throw e2;
                }
            } else {
                throw null;
            }
        }
        // Reached only when the two types differ.
        ComparisonChecks.check();
        return 0;
    }
}
