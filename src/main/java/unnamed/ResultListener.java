/*
 * Declares no methods beyond those of ListenerBase.
 */
package unnamed;

public interface ResultListener extends ListenerBase {
}
