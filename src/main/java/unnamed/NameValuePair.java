/*
 * Immutable pairing of a name with its ValueInfo, both fixed at construction.
 */
package unnamed;

public final class NameValuePair {
    public final String name;
    public final ValueInfo value;

    public NameValuePair(String name, ValueInfo value) {
        this.name = name;
        this.value = value;
    }
}
