/*
 * GeneratedWrapper subclass that only forwards a GeneratedBase message to its parent constructor.
 */
package unnamed;

public final class PrefixedWrapper extends GeneratedWrapper {
    public PrefixedWrapper(GeneratedBase message) {
        super(message);
    }
}
