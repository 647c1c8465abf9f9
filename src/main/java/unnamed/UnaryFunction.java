/*
 * Function type taking one Object argument and returning an Object.
 */
package unnamed;

public interface UnaryFunction extends ho0 {

    Object invoke(Object obj);
}
