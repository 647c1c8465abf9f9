/*
 * Holds a method name, an alias and parameter types; the varargs array is kept as passed.
 */
package unnamed;

public final class MethodSignature {
    public final String name;
    public final String alias;
    public final Class[] parameterTypes;

    public MethodSignature(String name, String alias, Class... parameterTypes) {
        this.name = name;
        this.alias = alias;
        this.parameterTypes = parameterTypes;
    }
}
