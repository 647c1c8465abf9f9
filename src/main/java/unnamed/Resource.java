/*
 * Contract exposing a current value together with a release call.
 */
package unnamed;

public interface Resource {
    Object currentValue();

    void release();
}
