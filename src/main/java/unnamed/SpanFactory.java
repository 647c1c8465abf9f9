/*
 * Builds a Span from a type, a LayoutModel and saved int state.
 */
package unnamed;

public interface SpanFactory {

    public Span create(int type, LayoutModel layoutManager, int[] savedState);

}
