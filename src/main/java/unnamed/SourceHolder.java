/*
 * An fn built with the given index and 1, carrying a qo4 source.
 */
package unnamed;

public final class SourceHolder extends fn {

    public final qo4 source;

    public SourceHolder(int index, qo4 source) {
        super(index, 1);
        this.source = source;
    }

}
