/*
 * Immutable key pairing two classes. Equality needs both classes to match in order, so (A, B) is
 * not equal to (B, A). hashCode combines both classes to match that. toString prints "Outer with
 * primitive type: Inner" using simple names.
 */
package unnamed;

import java.util.Objects;

public final class PrimitiveWrapperKey {
    public final Class firstType;
    public final Class secondType;

    public PrimitiveWrapperKey(Class outer, Class inner) {
        this.firstType = outer;
        this.secondType = inner;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PrimitiveWrapperKey) {
            PrimitiveWrapperKey key = (PrimitiveWrapperKey) other;
            return key.firstType.equals(firstType) && key.secondType.equals(secondType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(firstType, secondType);
    }

    @Override
    public final String toString() {
        String outerName = firstType.getSimpleName();
        String innerName = secondType.getSimpleName();
        // 22 is the length of " with primitive type: ", so the builder is sized exactly for the
        // joined string.
        StringBuilder sb = new StringBuilder(outerName.length() + 22 + innerName.length());
        sb.append(outerName).append(" with primitive type: ").append(innerName);
        return sb.toString();
    }
}
