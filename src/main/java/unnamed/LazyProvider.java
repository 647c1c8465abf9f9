/*
 * Computes one of three values from a GeneratedDescriptor on each invoke call, chosen by mode;
 * nothing is cached, so every call recomputes.
 */
package unnamed;

import java.util.ArrayList;

public final class LazyProvider implements ValueProducer {
    public final int mode;
    public final GeneratedDescriptor descriptor;

    public LazyProvider(GeneratedDescriptor descriptor, int mode) {
        this.mode = mode;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ChildSource source = this.descriptor.source;
                // A null source yields EmptyArrays.CHILDREN rather than failing.
                return source != null ? source.children() : EmptyArrays.CHILDREN;
            case 1:
                // Wraps an empty ArrayList when a source exists and null otherwise.
                return ResultHolder.of(this.descriptor.source != null ? new ArrayList(0) : null);
            default:
                // Every mode other than 0 and 1 lands here.
                return DescriptorHashing.hashCodeOf(this.descriptor, (TypeDescriptor[]) this.descriptor.typeParameters.getValue());
        }
    }
}
