/*
 * Value object for Ed25519 signing parameters, identified only by its variant. Equality and
 * hashing use the variant alone, and toString embeds the variant's label.
 */
package unnamed;

import java.util.Objects;

public final class Ed25519SignatureParameters extends KeyParameters {
    public final Ed25519Variant variant;

    public Ed25519SignatureParameters(Ed25519Variant ed25519Variant) {
        super();
        this.variant = ed25519Variant;
    }

    @Override
    public final boolean isNotUnknownVariant() {
        // Any variant except UNKNOWN_VALUE counts as known.
        return this.variant != Ed25519Variant.UNKNOWN_VALUE;
    }

    @Override
    public final boolean equals(Object o) {
        // Variants are compared by identity, so two instances with the same variant are equal.
        return o instanceof Ed25519SignatureParameters && ((Ed25519SignatureParameters) o).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Ed25519SignatureParameters.class, this.variant);
    }

    @Override
    public final String toString() {
        String label = this.variant.label;
        int length = label.length();
        // Capacity is the label length plus 30: the 29-character prefix plus the closing
        // parenthesis.
        return TextUtil.appendAll(new StringBuilder(length + 30), "Ed25519 Parameters (variant: ", label, ")");
    }
}
