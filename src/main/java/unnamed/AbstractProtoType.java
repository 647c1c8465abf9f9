/*
 * Abstract type implementing Listener that declares no members of its own; concrete subclasses
 * must supply whatever Listener requires.
 */
package unnamed;

public abstract class AbstractProtoType implements Listener {
}
