/*
 * Mutable holder for a name and an int count; no behaviour.
 */
package unnamed;

public final class NamedCount {
    public String name;
    public int count;
}
